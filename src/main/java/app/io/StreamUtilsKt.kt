/*
 * Stream and reader helpers built around closeQuietly, which closes a resource and, when an
 * earlier error exists, attaches any close failure to it as suppressed rather than replacing it.
 * forEachLine and readLines close their reader; copyTo, readBytes and readText leave their streams
 * open.
 */
package app.io

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

/** Closes [closeable]; if [cause] is set, a failure while closing is added to it as suppressed. */
internal fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
    if (closeable == null) return
    if (cause == null) {
        // Without a cause, an exception from close propagates to the caller.
        closeable.close()
    } else {
        try {
            closeable.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }
}

internal fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var bytesCopied = 0L
    var bytes = this.read(buffer)
    // Reads continue until read returns -1; the running total is the number of bytes written to
    // out.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = this.read(buffer)
    }
    return bytesCopied
}

/** Calls [action] for every line and closes the reader afterwards. */
internal fun BufferedReader.forEachLine(action: (String) -> Unit) {
    try {
        for (line in lineSequence()) {
            action(line)
        }
    } catch (e: Throwable) {
        try {
            // The original error is rethrown after the reader is closed, with any close failure
            // attached to it.
            throw e
        } finally {
            closeQuietly(this, e)
        }
    }
    closeQuietly(this, null)
}

internal fun InputStream.readBytes(): ByteArray {
    // The initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(), which only sets a
    // starting size; all bytes up to the end of the stream are still copied.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    this.copyTo(buffer, DEFAULT_BUFFER_SIZE)
    return buffer.toByteArray()
}

@PublishedApi
internal fun BufferedReader.readLines(): ArrayList<String> {
    val result = ArrayList<String>()
    forEachLine { result.add(it) }
    return result
}

@PublishedApi
internal fun Reader.readText(): String {
    val buffer = StringWriter()
    // This uses the standard Reader.copyTo into the StringWriter.
    copyTo(buffer)
    return buffer.toString()
}
