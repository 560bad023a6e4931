// Stand-in for DivKit's property observers (renamed in the tree): stand-in values are constants, nothing to observe.
package observers

import divmodel.Size
import expression.ExpressionResolver
import subscribers.ExpressionSubscriber

object DivObservers {
    @JvmStatic
    fun observeSize(subscriber: ExpressionSubscriber, size: Size, resolver: ExpressionResolver, callback: (Any?) -> Any?) {}

    @JvmStatic
    fun observeInsets(subscriber: ExpressionSubscriber, insets: Any?, resolver: ExpressionResolver, callback: (Any?) -> Any?) {}

    @JvmStatic
    fun observePivot(subscriber: ExpressionSubscriber, pivot: Any?, resolver: ExpressionResolver, callback: (Any?) -> Any?) {}
}
