/*
 * The path is computed on first read, and that read must come after CommonUtils.appContext is
 * available.
 */
package device

import app.util4.CommonUtils
import java.io.File

/** Where the app's key-value stores live: an mmkv folder in the app's files. */
object DeviceIdHolder {
    val dirPath: Lazy<Any?> = lazy { File(CommonUtils.appContext.filesDir, "mmkv").absolutePath }
}
