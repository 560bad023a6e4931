/*
 * Downloads a URL into a file and resumes from the local file's length. A key-value store keyed by
 * URL keeps the expected total size until the copy loop ends. Progress objects and a final Success
 * or Failed go to the flow collector.
 */
package app.download

import app.network2.StreamingDownloadApi
import app.storage.MmkvStore
import app.thread.FileUtils
import app.util.CommonUtils
import error.wrapper.ErrorType
import error.wrapper.ErrorWrapper
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

val apiLazy = lazy(ServiceFactory.apiFactory)

fun getApi(): StreamingDownloadApi = apiLazy.value as StreamingDownloadApi

/**
 * Emits a ProgressParams after each chunk, then Success with the path or Failed. Exceptions from the
 * download end as Failed emissions instead of propagating.
 */
suspend fun FlowCollector<Any>.FileDownloader(path: String, url: String) {
    // Declared outside try so that finally can close whatever was opened, even when a later step
    // throws.
    var outputStream: RandomAccessFile? = null
    var inputStream: InputStream? = null
    var bufferedInputStream: BufferedInputStream? = null
    // True only while emit runs, so collector exceptions are rethrown rather than becoming Failed,
    // because a flow must not emit after its collector has failed.
    var emitting = false
    try {
        val file = File(path)
        val bufferSize = 4096
        val parentFile = file.parentFile
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        var downloadedLength = file.length()
        val recordedLength = (downloadRecordLazy.value as MmkvStore).getLong(url, 0L)
        // A local file at least as long as the recorded total cannot be resumed, so start over
        if (recordedLength != 0L && downloadedLength >= recordedLength) {
            file.delete()
            downloadedLength = 0L
        }
        // Requests only the missing tail; for example, 1000 bytes on disk gives bytes=1000-.
        val responseBody: ResponseBody = getApi().downloadStream(url, String.format("bytes=%d-", downloadedLength))!!
        val contentLength = responseBody.contentLength()
        // contentLength counts only the remaining bytes, so 1000 on disk plus 4000 sent gives
        // 5000; an unknown length stays -1.
        val totalSize = if (contentLength < 0L) -1L else contentLength + downloadedLength
        // Only a fresh start records the total, so a resumed download keeps the total stored
        // first.
        if (downloadedLength == 0L && contentLength >= 0L) {
            (downloadRecordLazy.value as MmkvStore).putLong(url, totalSize)
        }
        val output = RandomAccessFile(file, "rw").also { outputStream = it }.apply { seek(downloadedLength) }
        val input = responseBody.byteStream().also { inputStream = it }
        val buffer = ByteArray(bufferSize)
        val buffered = BufferedInputStream(input, bufferSize).also { bufferedInputStream = it }
        while (true) {
            val bytesRead = buffered.read(buffer, 0, bufferSize)
            if (bytesRead == -1) break
            output.write(buffer, 0, bytesRead)
            downloadedLength += bytesRead
            // With a known total of 5000 and 2500 bytes written, progress is 50; an unknown total
            // always reports 0.
            val progress = ProgressParams(
                progress = if (totalSize > 0L) (downloadedLength.toFloat() / totalSize * 100).toInt() else 0,
                offset = downloadedLength,
                total = totalSize
            )
            emitting = true
            emit(progress)
            emitting = false
        }
        (downloadRecordLazy.value as MmkvStore).remove(url)
        emitting = true
        emit(Success(data = path))
    } catch (error: ErrorWrapper) {
        if (emitting) throw error
        // On a range error, the path is deleted before the failure is emitted.
        if (error.type == ErrorType.RangeHeaderError) {
            FileUtils.deletePath(path, true)
        }
        emit(Failed(error = error))
    } catch (error: Exception) {
        if (emitting) throw error
        emit(Failed(error = error))
    } finally {
        CommonUtils.closeQuietly(closeable = bufferedInputStream)
        CommonUtils.closeQuietly(closeable = outputStream)
        CommonUtils.closeQuietly(closeable = inputStream)
    }
}
