/*
 * Each constant carries key, the lowercase string form of its kind.
 */
package app.color3

/** The picture kind of ColorBean.color_type: "normal" line art, or a picture with a colour map. */
enum class ColorType(val key: String) {
    Normal("normal"),
    Colored("colored"),
}
