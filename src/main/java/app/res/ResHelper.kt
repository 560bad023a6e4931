package app.res

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.util4.CommonUtils

/**
 * Shared display values and resource lookups that fall back to 0.
 */
object ResHelper {

    /**
     * Display values start at 0 (scale at 1) and keep those defaults until assigned.
     */
    var screenWidth: Int = 0

    var screenHeight: Int = 0

    var density: Float = 0f

    var scale: Float = 1f

    var statusBarHeight: Int = 0

    var isTablet: Boolean = false

    var isDark: Boolean = false


    /**
     * Retrieve a color resource by ID.
     *
     * Returns 0 for ID 0 or if the lookup fails.
     */
    fun getColor(@ColorRes id: Int): Int =
        try {
            // ID 0 returns early without touching the context.
            if (id == 0) 0
            else {
                val context: Context = CommonUtils.appContext
                context.resources.getColor(id, null)
            }
        } catch (e: Throwable) {
            // Any failure, including from CommonUtils.appContext, yields 0, which as a color int
            // is fully transparent.
            0
        }

    // Dimension in pixels; 0 for ID 0 or if the lookup fails
    fun getDimension(@DimenRes id: Int): Int =
        try {
            if (id != 0) {
                val context: Context = CommonUtils.appContext
                context.resources
                    .getDimensionPixelSize(id)
            } else {
                0
            }
        } catch (e: Throwable) {
            0
        }

}
