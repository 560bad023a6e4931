// Stand-in for the Facebook SDK's logging behaviour enum (obfuscated name kept).
package com.facebook

/**
 * Only four of the SDK's LoggingBehavior values exist here.
 */
enum class l0_2 {
    REQUESTS,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
}
