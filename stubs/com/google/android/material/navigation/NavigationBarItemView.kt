// Stand-in for Material Components' bottom navigation item (Material Components is not in the build): its icon
// (i) and badge (r).
package com.google.android.material.navigation

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.badge.BadgeDrawable

open class NavigationBarItemView(context: Context) : FrameLayout(context) {
    @JvmField val i = ImageView(context)
    @JvmField var r: BadgeDrawable? = null

    init {
        addView(i)
    }
}
