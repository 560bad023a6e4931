/*
 * A compile-time constant fixed to true, so any check on it is constant.
 */
package app.flavor

/**
 * The store flavour this build is for. The Google Play build uses the short product ids
 * (house_sub, house-sub-week, house_10_hint, ...); the other flavour uses the com.house.* ids.
 */
object Flavor {
    const val isHouse = true
}
