// Stand-in for DivKit's error collector (renamed in the tree): writes errors to android.util.Log.
package errors

import android.util.Log

class ErrorCollector {
    fun logError(error: Throwable) {
        Log.w("Div", error.message, error)
    }

    fun report(error: Throwable) = logError(error)
}
