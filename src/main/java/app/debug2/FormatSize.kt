package app.debug2

import android.text.format.Formatter
import app.util4.CommonUtils

/** A byte count as the debug panel shows it, e.g. "1.2 MB". */
internal fun Long.formatSize(): String = Formatter.formatFileSize(CommonUtils.appContext, this)
