/*
 * Every event and revenue call an EventSink receives carries one of these as its place.
 */
package app.analytics2

/**
 * How often an event may be sent: EveryTime always, ActivityLifecycle once per key until the
 * activity stops, AppLifecycle once per key for the install.
 */
enum class AnalyticsSource {
    EveryTime, ActivityLifecycle, AppLifecycle
}
