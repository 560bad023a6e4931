// Stand-in for DivKit's Div2View (DivKit is not built here): its view component, transitions and accessibility modes.
package com.yandex.div.core.view2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import binding.BindingContext
import component.DivResolver
import divmodel.DivMode
import expression.ExpressionResolver
import java.util.WeakHashMap
import transition.TransitionHandler

open class Div2View(context: Context) : FrameLayout(context) {
    @JvmField
    val E: MutableMap<View, DivMode> = WeakHashMap()

    private val viewComponent = ViewComponent()
    private val transitionHandler = TransitionHandler(this)
    private val div2Component = Div2Component()
    private val bindingContext = BindingContext(this, object : ExpressionResolver {})

    fun `getViewComponent$div_release`(): ViewComponent = viewComponent

    fun `getDivTransitionHandler$div_release`(): TransitionHandler = transitionHandler

    fun `getDiv2Component$div_release`(): Div2Component = div2Component

    fun `getBindingContext$div_release`(): BindingContext = bindingContext

    /** Requests a layout after a binding changed a child's visibility. */
    fun F() {
        requestLayout()
    }

    class Div2Component {
        private val binder = Binder()

        fun D(): Binder = binder
    }

    /** Binds a div to a child view; there is no DivKit to bind with here. */
    class Binder {
        fun a() {}

        fun b(context: Any?, child: View, div: Any?, path: Any?) {}
    }

    class ViewComponent {
        private val resolver = DivResolver()
        private val ids = ViewIds()

        fun b(): DivResolver = resolver

        fun g(): ViewIds = ids
    }

    /** View ids for div ids: the same div id always gets the same view id. */
    class ViewIds {
        private val ids = HashMap<String, Int>()

        fun getViewId(id: String?): Int = if (id == null) View.NO_ID else ids.getOrPut(id) { View.generateViewId() }
    }
}
