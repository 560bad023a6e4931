/*
 * Only the declaration order carries meaning, so reordering the constants changes every routing
 * code.
 */
package app.ads

/** The analytics destination of a configured event; the order gives the routing codes 0, 4, 16, 2. */
enum class AdPlatform {
    All, Firebase, Facebook, AppsFlyer
}
