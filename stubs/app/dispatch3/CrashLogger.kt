// Stand-in for the Facebook SDK's exception analyzer (the SDK is not available here), named as the
// code names it: it analyzes nothing.
package app.dispatch3

object CrashLogger {
    @JvmStatic
    fun log(e: Throwable?) {}
}
