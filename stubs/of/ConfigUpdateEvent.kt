// Stand-in for Firebase Remote Config's RolloutsState: the rollouts of the activated values.
package of

class ConfigUpdateEvent(val rollouts: Set<Any>)
