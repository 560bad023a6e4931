// Stand-in for Firebase Remote Config's RolloutsStateSubscriber: told the rollouts after each activation.
package fe

import of.ConfigUpdateEvent

fun interface ConfigSubscriber {
    fun handle(state: ConfigUpdateEvent)
}
