/*
 * Holds the settings for one image request, with hand-written equals and hashCode so two option
 * sets can be compared field by field.
 */
package app.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import app.size.ImageScaleOptions
import app.size.Size2
import okhttp3.Headers

/**
 * A set of options configuring a request.
 */
class RequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size2,
    val precision: ImageScaleOptions,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val memoryCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val bannerAds: RequestPolicy,
    val interstitialAds: RequestPolicy,
    val rewardedAds: RequestPolicy
) {

    /**
     * Fields are compared by value, except precision and the three ad policies, which must be the
     * very same instances. colorSpace is skipped before API 26, where ColorSpace is not available.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The color space only takes part in equality from API 26 on.
        return other is RequestOptions &&
            context == other.context &&
            config == other.config &&
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            size == other.size &&
            precision === other.precision &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            memoryCacheKey == other.memoryCacheKey &&
            headers == other.headers &&
            tags == other.tags &&
            parameters == other.parameters &&
            bannerAds === other.bannerAds &&
            interstitialAds === other.interstitialAds &&
            rewardedAds === other.rewardedAds
    }

    /**
     * Folds each field's hash in declaration order as result = 31 * result + h, with a null field
     * adding 0 and Int overflow wrapping. For example, starting at 7 and adding a field hash of 2
     * gives 31 * 7 + 2 = 219.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        // equals compares precision by identity, so whenever equals holds, this hash comes from
        // the same instance.
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + bannerAds.hashCode()
        result = 31 * result + interstitialAds.hashCode()
        result = 31 * result + rewardedAds.hashCode()
        return result
    }
}
