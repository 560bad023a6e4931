// Stand-in for DivKit's BindingContext (renamed in the tree): the div view and its expression resolver.
package binding

import com.yandex.div.core.view2.Div2View
import expression.ExpressionResolver

class BindingContext(@JvmField val divView: Div2View, @JvmField val resolver: ExpressionResolver) {
    val expressionResolver: ExpressionResolver get() = resolver
}
