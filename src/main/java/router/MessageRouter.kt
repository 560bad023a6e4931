/*
 * Exposes four one-method routers, each forwarding its value with a non-suspending try call to a
 * shared channel, flow or bus, so posting never waits.
 */
package router

import app.home.HomeTab
import app.launch.ColorPlayContent
import app.pending.PendingNavigation
import s5.CategoryJumpBus

/**
 * Where a push message's target goes: the page (a top-level route) and the home tab into
 * PendingNavigation, a category to the library's category jump, a web address to the web page.
 */
object MessageRouter {
    val pageBinder = Binder<ColorPlayContent> { PendingNavigation.launchEvents.trySend(it) }
    val tabBinder = Binder<HomeTab> { PendingNavigation.homeTab.tryEmit(it) }
    val categoryRouter = Binder<String> { CategoryJumpBus.post(it) }
    val webRouter = Binder<String> { PendingNavigation.contextEvents.tryEmit(it) }

    /**
     * A fun interface, so each router above can be written as a lambda.
     */
    fun interface Binder<T> {
        fun post(value: T)
    }
}
