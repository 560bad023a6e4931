// Stand-in for a Moloco SDK id parser (obfuscated name kept as the code names it).
package com.moloco.sdk.internal.publisher

import android.util.Log

object s_2 {
    /** True when there are neither focus nor blur actions. */
    @JvmStatic
    fun h(onFocus: List<*>?, onBlur: List<*>?): Boolean = onFocus.isNullOrEmpty() && onBlur.isNullOrEmpty()

    /** Logs a failed EGL call as a warning. */
    @JvmStatic
    fun p(error: Int, function: String) {
        Log.w("EglHelper", "$function failed: 0x" + Integer.toHexString(error))
    }

    /** The trimmed id; a blank one is rejected. */
    @JvmStatic
    fun D(text: String): String = text.trim().also { require(it.isNotEmpty()) { "Invalid id $text" } }

    /** A banner for the unit. */
    @JvmStatic
    fun a(
        context: android.content.Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        adUnitId: String,
        autoPlay: Boolean,
        externalLinkHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1,
    ): k = k(adUnitId, autoPlay)

    /** DivKit's radial gradient (R8 put it here): radius and centre fixed in px or relative to the box. */
    @JvmStatic
    fun n(
        radius: com.moloco.sdk.internal.publisher.nativead.l,
        centerX: com.moloco.sdk.internal.publisher.nativead.l,
        centerY: com.moloco.sdk.internal.publisher.nativead.l,
        colors: IntArray,
        width: Int,
        height: Int,
    ): android.graphics.Shader {
        fun center(c: Any, size: Int): Float = when (c) {
            is gradient.FixedCenter -> c.valuePx
            is gradient.RelativeCenter -> c.value * size
            else -> size / 2f
        }
        val cx = center(centerX, width)
        val cy = center(centerY, height)
        val r = when (radius) {
            is gradient.FixedRadius -> radius.valuePx
            is gradient.RelativeRadius -> {
                val dx = listOf(cx, width - cx)
                val dy = listOf(cy, height - cy)
                when (radius.type) {
                    gradient.RelativeRadiusType.NEAREST_SIDE -> minOf(dx.min(), dy.min())
                    gradient.RelativeRadiusType.FARTHEST_SIDE -> maxOf(dx.max(), dy.max())
                    gradient.RelativeRadiusType.NEAREST_CORNER -> Math.hypot(dx.min().toDouble(), dy.min().toDouble()).toFloat()
                    gradient.RelativeRadiusType.FARTHEST_CORNER -> Math.hypot(dx.max().toDouble(), dy.max().toDouble()).toFloat()
                }
            }
            else -> 0f
        }
        return android.graphics.RadialGradient(cx, cy, if (r > 0f) r else 0.01f, colors, null, android.graphics.Shader.TileMode.CLAMP)
    }
}
