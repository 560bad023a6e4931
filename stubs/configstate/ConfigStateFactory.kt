// Stand-in for Firebase Remote Config's rollouts state factory: the rollout state of activated values (none here).
package configstate

import configcache.FetchedConfig
import of.ConfigUpdateEvent

class ConfigStateFactory {
    fun fromConfig(config: FetchedConfig): ConfigUpdateEvent = ConfigUpdateEvent(emptySet())
}
