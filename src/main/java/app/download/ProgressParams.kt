package app.download

/**
 * Download progress: percent done, bytes written so far and the expected total.
 */
data class ProgressParams(val progress: Int, val offset: Long, val total: Long) : DebugHeader()
