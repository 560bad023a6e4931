// Stand-in for the Moloco SDK's ad cap record store (obfuscated name kept): its database and the record lookup.
package com.moloco.sdk.internal.db

interface f_2 {
    val b: Any?

    suspend fun f(placementId: String): b_2?

    companion object {
        /** DivKit's pager indicator binding (R8 put it here): the indicator's colours. */
        @JvmStatic
        fun i(view: com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView, resolver: expression.ExpressionResolver, div: divmodel.DivIndicator) {
            view.setBackgroundColor((div.inactiveItemColor.evaluate(resolver) as Number).toInt())
            view.invalidate()
        }
    }
}
