// Stand-in for the badge style base that app/style/RoundedBadgeStyle.kt extends (missing from the tree):
// a margin, and the background, text size and text colour each style supplies.
package app.badge

import android.content.Context
import android.graphics.drawable.Drawable

abstract class BadgeStyle(val margin: Int) {
    abstract fun createBadgeBackground(context: Context): Drawable

    abstract fun getTextSize(context: Context): Float

    abstract fun getTextColor(context: Context): Int
}
