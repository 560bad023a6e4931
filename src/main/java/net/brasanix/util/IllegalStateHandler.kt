/*
 * Queues NavCommand objects in an unbounded channel and applies them one by one on the main thread
 * once start has run; navigate and goBack only enqueue.
 */
package net.brasanix.util

import androidx.navigation.NavController
import app.launch.ColorNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import navigation.NavCommand

/**
 * A navigator: commands queue in [commands] and run on [navController] while the activity that
 * owns it is started (LifecycleDelegate2 starts and stops it).
 */
abstract class IllegalStateHandler {
    var stopped = false
    var job: Job? = null
    var navController: NavController? = null
    /**
     * UNLIMITED means trySend never fails for lack of room, and commands sent before start wait in
     * order.
     */
    val commands: Channel<NavCommand> = Channel(Channel.UNLIMITED)

    fun start() {
        // A second start returns at once, so only one collector ever runs.
        if (job != null) return
        job = MainScope().launch {
            for (command in commands) {
                // A command taken while navController is null is dropped, not retried.
                navController?.let { command.execute(it) }
            }
        }
    }

    fun navigate(
        route: String,
        popUpTo: String? = null,
        inclusive: Boolean = false,
        singleTop: Boolean = false,
        clearStack: Boolean = false,
    ) {
        commands.trySend(NavCommand(route, popUpTo, false, inclusive, false, singleTop, false, clearStack))
    }

    fun goBack() {
        commands.trySend(NavCommand(null, null, false, false, false, false, false))
    }

    companion object {
        /** Leaves the current top-level screen. */
        fun handle() = ColorNavigator.goBack()

        fun release() = ColorNavigator.goBack()
    }
}
