/*
 * Record of a package name, version details and a version-changed flag.
 */
package app.analytics

internal data class AppInfo(
    val pkName: String,
    val versionName: String = "1.2.1",
    val versionCode: Int = 1001212,
    val lastVersion: String,
    val versionChanged: Boolean
)
