// Stand-in for DivKit's ExpressionSubscriber (renamed in the tree): keeps the subscriptions until released.
package subscribers

interface ExpressionSubscriber {
    fun addSubscription(subscription: AutoCloseable?)

    class Holder : ExpressionSubscriber {
        private val subscriptions = ArrayList<AutoCloseable>()

        override fun addSubscription(subscription: AutoCloseable?) {
            if (subscription != null) subscriptions.add(subscription)
        }
    }
}
