package app.colorui

/** Where a CustomDialog sits and how it comes in: from the bottom, or fading in at the centre. */
enum class DialogAlignment { BOTTOM, CenterFade }
