/*
 * Groups file, bitmap, permission and date helpers in one object, with no state of its own except
 * a hex character table. Most helpers turn failures into a sentinel such as false, null, -1, zero
 * or an empty string instead of throwing. copyFile lets I/O errors escape to moveFile, which
 * catches them. isAssetPath decides whether a path names an app asset or a plain file, and
 * readBytes and decodeBitmap open the matching stream through CommonUtils.appContext. Permission
 * helpers act only while the activity held by CommonUtils is neither finishing nor destroyed.
 */
package app.thread

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util4.CommonUtils
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object FileUtils {

    /**
     * Returns false whenever there is no live activity, whatever the system has granted.
     */
    fun hasPermission(permission: String): Boolean
    {
        val activity = CommonUtils.activity?.run { if (isFinishing || isDestroyed) null else this } ?: return false
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Creates missing parent folders, then transfers the source through file channels, overwriting
     * the destination. I/O errors reach the caller, but both streams are closed first.
     */
    fun copyFile(sourceFile: File, destinationFile: File)
    {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            destinationFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
            inputStream = FileInputStream(sourceFile)
            outputStream = FileOutputStream(destinationFile)
            inputStream!!.channel.transferTo(0, inputStream!!.channel.size(), outputStream!!.channel)
        } finally {
            closeQuietly(inputStream)
            closeQuietly(outputStream)
        }
    }


    /**
     * Counts calendar days from start to end in UTC, or returns -1 on any error. Each instant is
     * reduced to its date. Every year from the start year up to the end year adds 365 or 366, and
     * then the day-of-year difference is added. For example, day 360 of 2023 to day 5 of 2024
     * gives 365 + (5 - 360) = 10.
     */
    fun daysBetween(startMillis: Long, endMillis: Long): Int
    {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
                it.timeInMillis = startMillis
                // The yyyy-MM-dd format and parse round trip drops the time of day.
                format.parse(format.format(it.time))?.let { parsed -> it.time = parsed }
            }
            val calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
                it.timeInMillis = endMillis
                format.parse(format.format(it.time))?.let { parsed -> it.time = parsed }
            }

            val day1 = calendar1.get(Calendar.DAY_OF_YEAR)
            val day2 = calendar2.get(Calendar.DAY_OF_YEAR)
            var years = calendar1.get(Calendar.YEAR)
            val toYear = calendar2.get(Calendar.YEAR)
            if (years != toYear) {
                var total = 0
                while (years < toYear) {
                    // Leap rule: 2024 and 2000 add 366, while 1900 and 2023 add 365.
                    total += if ((years % 4 == 0 && years % 100 != 0) || years % 400 == 0) 366 else 365
                    years++
                }
                total + (day2 - day1)
            } else day2 - day1
        } catch (_: Throwable) {
            -1
        }
    }


    /**
     * Deletes children depth-first and stops at the first failure, because the return inside the
     * inline forEach leaves the whole function. Children are always deleted as directories. When
     * isDirectory is false the path itself is kept, so a directory is only emptied and a plain
     * file is left in place while true is returned.
     */
    fun deleteRecursively(path: File, isDirectory: Boolean): Boolean
    {
        return try {
            var success = true
            if (path.isDirectory) {
                path.list()?.forEach { child ->
                    success = deleteRecursively(File(path, child), true)
                    if (!success) return false
                }
            }
            if (isDirectory) path.delete() else success
        } catch (_: Throwable) {
            false
        }
    }


    fun deletePath(path: String?, isDirectory: Boolean): Boolean
    {
        // A null or empty path returns false without touching the disk.
        return if (path?.isNotEmpty() == true) deleteRecursively(File(path), isDirectory) else false
    }


    fun exists2(path: String?): Boolean
    {
        // A null or empty path, or any exception from the check, reports false.
        return if (path?.isNotEmpty() == true) runCatching { File(path).exists() }.getOrDefault(false) else false
    }


    /**
     * Sums file lengths recursively. An unlistable directory counts as zero, and an exception ends
     * the walk, returning the bytes counted so far.
     */
    fun folderSize(directory: File): Long
    {
        var length = 0L
        try {
            for (file in directory.listFiles().orEmpty())
                length += if (file.isDirectory) folderSize(file) else file.length()
        } catch (e: Exception) {
            // Ignore
        }
        return length
    }


    fun buildInetAddress(hostname: String?, ip: String?): InetAddress? {
        return runCatching {
            InetAddress.getByAddress(hostname, ip!!.split(".").map { it.toInt().toByte() }.toByteArray())
        }.getOrNull()
    }


    @JvmField
    val HEX_DIGITS = charArrayOf()

    fun md5Hex(input: String): String
    {
        return try {
            val inputBytes: ByteArray = input.toByteArray(StandardCharsets.UTF_8)
            val digest: ByteArray = MessageDigest.getInstance("").apply {
                reset()
                update(inputBytes)
            }.digest()

            // Each digest byte fills two slots, high nibble first. For example, a byte 0x3C looks
            // up index 3 and then index 12 of HEX_DIGITS. Any exception gives an empty string.
            val hex = CharArray(digest.size shl 1)
            var index = 0
            for (byte in digest) {
                hex[index++] = HEX_DIGITS[byte.toInt().and(0xF0).ushr(4)]
                hex[index++] = HEX_DIGITS[byte.toInt().and(0x0F)]
            }

            String(hex)
        } catch (e: Exception) {
            ""
        }
    }


    fun isAssetPath(s: String?): Boolean
    {
        if (s == null)
            return false

        val trimmedText = s.trim { it <= ' ' };
        if (trimmedText.isEmpty())
            return false

        if (s.startsWith("/"))
            return false

        if (s.startsWith("content://"))
            return false

        if (s.startsWith("http") || (s.startsWith("file://") && !s.startsWith("file:///android_asset")))
            return false

        return true
    }


    @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
    fun decodeBitmap(input: Any?): Bitmap?
    {
        if (input == null)
            return null

        val inputStream = runCatching {
            when {
                input is Int -> CommonUtils.appContext.resources.openRawResource(input)
                input is String && isAssetPath(input) -> CommonUtils.appContext.assets.open(input)
                input is String -> FileInputStream(input)
                else -> null
            }
        }.getOrNull() ?: return null

        val bitmap = runCatching { BitmapFactory.decodeStream(inputStream) }.getOrNull()
        runCatching { inputStream.close() }
        return bitmap
    }


    /**
     * Moves rather than copies: each file goes through moveFile, and src is deleted afterwards,
     * which succeeds only once it is empty. Results of nested calls, moves and the delete are not
     * checked, so true means no exception was thrown. A missing src returns false.
     */
    fun copyDirectory(src: File, dst: File): Boolean
    {
        if (!src.exists())
            return false

        if (!dst.exists())
            dst.mkdirs()

        return try {
            src.listFiles()?.let { files ->
                files.forEach { file ->
                    val destFile = File(dst, file.name)
                    if (file.isDirectory)
                        copyDirectory(file, destFile)
                    else
                        moveFile(file, destFile)
                }

                // Delete the folder before exit
                src.delete()
            }
            true
        }
        catch (_: Throwable) {
            false
        }
    }


    /**
     * Tries a rename first and falls back to copying and then deleting the source when the rename
     * fails, for example across file systems. The delete result is ignored, and a copy error
     * returns false.
     */
    fun moveFile(sourceFile: File, destinationFile: File): Boolean
    {
        return try {
            destinationFile.parentFile?.takeIf { !it.exists() }?.mkdirs()

            if (!sourceFile.renameTo(destinationFile)) {
                copyFile(sourceFile, destinationFile)
                sourceFile.delete()
            }

            true
        } catch (_: Throwable) {
            false
        }
    }


    /**
     * Opens an asset for asset-like paths and a file otherwise, returning null early when the file
     * does not exist. On API 26 and above the file is opened through java.nio. Reads in 4096-byte
     * chunks until the end of the stream. Only IOException becomes null, and both streams are
     * closed in finally, including on the early return.
     */
    @Suppress("DEPRECATION")
    fun readBytes(path: String?): ByteArray?
    {
        val output = ByteArrayOutputStream()
        var input: InputStream? = null
        return try {
            input = when {
                (path as Any?) is Int -> CommonUtils.appContext.resources.openRawResource(path as Int)
                isAssetPath(path) -> CommonUtils.appContext.assets.open(path!!)
                !exists2(path) -> return null
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Files.newInputStream(Paths.get(path!!)) else FileInputStream(path!!)
            }

            if (input != null) {
                val buffer = ByteArray(4096)
                while (true) {
                    val read = input.read(buffer, 0, buffer.size)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                output.toByteArray()
            } else null
        } catch (_: IOException) {
            null
        } finally {
            closeQuietly(output)
            closeQuietly(input)
        }
    }


    /**
     * Accepts null and swallows any error from close.
     */
    fun closeQuietly(c: Closeable?) {
        runCatching { c?.close() }
    }


    @JvmStatic
    fun readString(path: String?): String?
    {
        // Decodes the bytes as UTF-8 and gives null when readBytes gives null.
        return readBytes(path)?.toString(StandardCharsets.UTF_8)
    }

    /**
     * A null or empty path returns false. Otherwise any existing file is deleted first and missing
     * folders are created.
     */
    fun saveBitmap(bitmap: Bitmap, path: String?): Boolean
    {
        if (path?.isNotEmpty() != true)
            return false

        var out: Closeable? = null
        return try {
            val file = File(path)
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            if (file.exists()) file.delete()
            val stream = FileOutputStream(file)
            out = stream

            // Configs with an alpha channel (ARGB_8888, ARGB_4444, ALPHA_8) are saved as PNG, and
            // others such as RGB_565 as JPEG. The quality of 70 only affects JPEG, since PNG is
            // lossless.
            val format = if (bitmap.config == Bitmap.Config.ARGB_8888 || bitmap.config == Bitmap.Config.ARGB_4444 || bitmap.config == Bitmap.Config.ALPHA_8)
                Bitmap.CompressFormat.PNG
            else
                Bitmap.CompressFormat.JPEG

            val success = bitmap.compress(format, 70, stream)
            if (success)
                stream.flush()

            // The stream is closed here on a normal return and in catch when an exception is
            // thrown, so it is released either way.
            closeQuietly(stream)
            success
        } catch (_: Throwable) {
            closeQuietly(out)
            false
        }
    }


    /**
     * Requests only the permissions not yet granted, with request code 0. Does nothing without a
     * live activity or when all are already granted.
     */
    fun requestPermissions(vararg permissions: String) {
        val activity = CommonUtils.activity?.run { if (isFinishing || isDestroyed) null else this } ?: return
        val missingPermissions = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missingPermissions, 0)
        }
    }


    /**
     * Empty content or a null or empty path writes nothing and leaves any existing file untouched.
     * Otherwise the file is overwritten, not appended, and errors are swallowed.
     */
    fun writeString(path: String?, content: String) {
        if (content.isEmpty()) return
        val data = content.toByteArray(StandardCharsets.UTF_8)
        if (path?.isNotEmpty() != true) return

        val file = File(path)
        val len = data.size
        var output: FileOutputStream? = null

        try {
            file.parentFile?.also { if (!it.exists()) it.mkdirs() }
            output = FileOutputStream(file).apply {
                write(data, 0, len)
                flush()
            }
        } catch (e: Exception) {
            // Ignore
        } finally {
            closeQuietly(output)
        }
    }
}
