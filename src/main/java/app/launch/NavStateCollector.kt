/*
 * Turns a received target into at most one navigation on the controller. Extra data comes from
 * PendingNavigation in mode 0 and from DeeplinkManager in any other mode. A null value is ignored.
 * A target is dropped without navigating when the current route is the home route or the target's
 * own route. Color targets open the detail screen for the stored bean, and other targets navigate
 * with clearStack set.
 */
package app.launch

import androidx.navigation.NavController
import app.cache.room.ColorRepository
import app.deeplink.DeeplinkManager
import app.pending.PendingNavigation
import com.melnelia.housecolor.model.LibraryData
import kotlinx.coroutines.flow.FlowCollector

class NavStateCollector(
    private val controller: NavController,
    private val mode: Int
) : FlowCollector<ColorPlayContent?> {
    override suspend fun emit(value: ColorPlayContent?) {
        when (mode) {
            0 -> {
                // A null arrives after every handled target, because both branches send null to
                // their own channel, and it stops here.
                val target = value ?: return
                val currentRoute = controller.currentBackStackEntry?.destination?.route
                val homeRoute = ColorType.route
                // Already on the home screen or on the target: drop the pending target.
                when (currentRoute) {
                    homeRoute, target.route -> {
                        PendingNavigation.launchEvents.trySend(null)
                        PendingNavigation.currentBean = null
                        return
                    }
                }

                // ColorType shares the home route, so it gets this far only when the current route
                // is something else, or null before any back stack entry exists.
                if (target == ColorType || target == ColoredItem) {
                    // With no stored bean nothing opens, but the target is still cleared below.
                    PendingNavigation.currentBean?.let { bean ->
                        val entity = ColorRepository.getOrCreateAttribute(bean.paintId)
                        LibraryData(bean.paintId, bean, entity)
                    }?.let {
                        ColorNavigator.openColorDetail(PendingNavigation.sourceData, it, true)
                    }
                } else {
                    ColorNavigator.navigate(target.route, clearStack = true)
                }
                // Sending null here marks the target as handled; that null comes back through this
                // collector and returns at the null check.
                PendingNavigation.launchEvents.trySend(null)
                PendingNavigation.currentBean = null
            }

            else -> {
                // Every nonzero mode lands here; NavFavoriteCollector passes 1.
                val target = value ?: return
                val currentRoute = controller.currentBackStackEntry?.destination?.route
                val homeRoute = ColorType.route
                // Already on the home screen or on the target: drop the pending target.
                when (currentRoute) {
                    homeRoute, target.route -> {
                        // Unlike mode 0, this branch never resets DeeplinkManager.currentBean, so
                        // the bean stays set after its target is handled or dropped.
                        DeeplinkManager.launchEvents.trySend(null)
                        return
                    }
                }

                if (target == ColorType || target == ColoredItem) {
                    DeeplinkManager.currentBean?.let { bean ->
                        val entity = ColorRepository.getOrCreateAttribute(bean.paintId)
                        LibraryData(bean.paintId, bean, entity)
                    }?.let {
                        ColorNavigator.openColorDetail(DeeplinkManager.sourceData, it, true)
                    }
                } else {
                    ColorNavigator.navigate(target.route, clearStack = true)
                }

                DeeplinkManager.launchEvents.trySend(null)
            }
        }

    }
}
