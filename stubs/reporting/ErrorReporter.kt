// Stand-in for an ad SDK's error reporter (renamed in the tree): writes to android.util.Log.
package reporting

import android.util.Log
import errors.ErrorCode

object ErrorReporter {
    @JvmStatic
    fun report(code: ErrorCode, error: Throwable) {
        Log.w("ErrorReporter", code.name, error)
    }
}
