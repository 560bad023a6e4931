/*
 * const val makes the flag a compile-time constant, inlined at each use.
 */
package app.config

/** Switches of the test build. This build has no test mode, so purchases always go through the store. */
object DebugConfig {
    const val testModeEnabled = false
}
