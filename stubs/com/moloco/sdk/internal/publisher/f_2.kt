// Stand-in for the Moloco SDK's publisher ad loader (obfuscated name kept as the code names it).
package com.moloco.sdk.internal.publisher

class f_2(
    val i: Any?,
    val timeout: Long,
    val adUnitId: String,
    val adCap: Any?,
    val recreateXenossAdLoader: Function1<*, *>,
    val parser: Any?,
    val interceptors: List<Any?>,
) {
    /** The loaded ad, if any. */
    var l: Any? = null

    /** What was last shown of [l]. */
    var exposure: Exposure? = null

    class Exposure(val d: Creative?)

    class Creative(val b: String?)

    companion object {
        @JvmStatic
        fun a(publisher: f_2, ad: Any): Exposure? = publisher.exposure.takeIf { publisher.l === ad }
    }
}
