// Stand-in for the Facebook SDK's report type (the SDK is not available here), named as the code
// names it.
package app.dispatch3

enum class AdsProvider { CrashShield }
