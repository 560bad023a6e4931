/*
 * value runs 0 to 3 in declaration order, matching each constant's ordinal. resId is nullable in
 * type, though every constant here sets one.
 */
package app.color3

import com.melnelia.housecolor.R

/**
 * How the unfilled regions of the selected colour are highlighted: a tiled mosaic image, or a
 * solid colour. value is what `winter_shadow_area_type` stores; resId the drawable or the colour.
 */
enum class IconStyle(val value: Int, val resId: Int?) {
    MOSAIC_BLUE(0, R.drawable.img_shadow_mosaic_blue),
    MOSAIC_GREY(1, R.drawable.img_shadow_mosaic_grey),
    COLOR_BLUR(2, R.color.shadow_color_blur),
    COLOR_GREY(3, R.color.shadow_color_grey),
}
