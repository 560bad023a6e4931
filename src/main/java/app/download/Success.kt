/*
 * The final emission of a finished download; FileDownloader sets data to the destination path.
 */
package app.download

data class Success(val data: Any?) : DebugHeader()
