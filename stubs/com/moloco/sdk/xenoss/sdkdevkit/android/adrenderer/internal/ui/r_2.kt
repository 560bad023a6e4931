// Stand-in for the error collectors registry that R8 named so (DivKit's ErrorCollectors): one collector
// per data tag and data.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import errors.ErrorCollector

class r_2 {
    /** Macro values for tracking URLs. */
    val macros = HashMap<String, String>()

    fun d(): Map<String, String> = macros

    private val collectors = HashMap<Pair<Any?, Any?>, ErrorCollector>()

    fun b(tag: Any?, data: Any?): ErrorCollector = collectors.getOrPut(tag to data) { ErrorCollector() }
}
