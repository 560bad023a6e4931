package app.color

/** What the share/save sheet asks its view model for; the int only tells the merged actions apart. */
abstract class ShareAction(@Suppress("UNUSED_PARAMETER") kind: Int)
