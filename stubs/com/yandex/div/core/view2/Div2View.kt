// Stand-in for DivKit's Div2View (DivKit is not built here): its view component, transitions and accessibility modes.
package com.yandex.div.core.view2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import binding.BindingContext
import component.DivResolver
import divmodel.DivItem
import expression.ExpressionResolver
import state.StatePath
import divmodel.DivMode
import java.util.WeakHashMap
import transition.TransitionHandler

open class Div2View(context: Context) : FrameLayout(context) {
    @JvmField
    val E: MutableMap<View, DivMode> = WeakHashMap()

    private val viewComponent = ViewComponent()
    private val transitionHandler = TransitionHandler(this)
    private val bindingContext = BindingContext(this, object : ExpressionResolver {})

    fun `getViewComponent$div_release`(): ViewComponent = viewComponent

    fun `getDivTransitionHandler$div_release`(): TransitionHandler = transitionHandler

    /** The tag of the data shown (divTag is its older name), the data and its resolver. */
    var dataTag = DataTag("")
    val divTag: DataTag get() = dataTag
    var divData: Any? = null
    var expressionResolver: ExpressionResolver = object : ExpressionResolver {}

    private val div2Component = Div2Component()
    private val variables = HashMap<String, String>()

    fun `getDiv2Component$div_release`(): Div2Component = div2Component

    fun `getBindingContext$div_release`(): BindingContext = bindingContext

    /** Switches to the state at [path]; a temporary one is not kept across rebinds. */
    fun E(path: StatePath, temporary: Boolean) {
        div2Component.z().updateState(dataTag.id, path, temporary)
    }

    /** Sets a string variable. */
    fun y(name: String, value: String) {
        // Only stores the value in a map that nothing here reads back, so no expression is
        // evaluated again, unlike DivKit, where changing a variable updates the expressions that
        // use it.
        variables[name] = value
    }

    /** Requests a layout after a binding changed a child's visibility. */
    fun F() {
        requestLayout()
    }

    class ViewComponent {
        private val resolver = DivResolver()
        private val ids = ViewIds()

        fun b(): DivResolver = resolver

        fun g(): ViewIds = ids

        private val switcher = StateSwitcher()

        fun f(): StateSwitcher = switcher
    }

    class DataTag(val id: String)

    /** Applies state paths to the div shown. */
    class StateSwitcher {
        var lastPaths: List<StatePath> = emptyList()
            private set

        fun switchStates(div: DivItem, paths: List<StatePath>, resolver: ExpressionResolver) {
            // Only records the paths here, and the div shown stays as it was; DivKit's state
            // switcher rebinds the div to show the new states.
            lastPaths = paths
        }
    }

    class Div2Component {
        private val binder = Binder()
        private val stateManager = StateManager()

        fun D(): Binder = binder

        fun z(): StateManager = stateManager
    }

    /** Binds a div to a child view; there is no DivKit to bind with here. */
    class Binder {
        fun a() {}

        fun b(context: Any?, child: View, div: Any?, path: Any?) {}
    }

    /** The current state path of each data tag; temporary states are kept apart. */
    class StateManager {
        private val states = HashMap<String, StatePath>()
        private val temporaryStates = HashMap<String, StatePath>()

        fun updateState(id: String, path: StatePath, temporary: Boolean) {
            if (temporary) temporaryStates[id] = path else states[id] = path
        }
    }

    /** View ids for div ids: the same div id always gets the same view id. */
    class ViewIds {
        private val ids = HashMap<String, Int>()

        fun getViewId(id: String?): Int = if (id == null) View.NO_ID else ids.getOrPut(id) { View.generateViewId() }

        /** The view id given to [id], -1 if none was. */
        fun idFor(id: String): Int = ids[id] ?: -1
    }
}
