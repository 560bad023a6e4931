// Stand-in for the Moloco SDK's VAST companion resource (obfuscated name kept): static, HTML or iframe.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

sealed class i0_2 {
    /** A resource value: its text and, for static resources, its kind. */
    class Value(val a: String, val b: n_2? = null)
}
