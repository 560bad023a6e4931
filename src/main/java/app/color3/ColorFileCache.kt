/*
 * Resolves, moves and reads the files that make up one coloring item, each kept under a per-id
 * folder in a base directory and an optional cache directory. Every read path prefers the cache
 * copy and falls back to the base path. loadSession parses detail.json through parseDetail into a
 * ColorDetailData, builds a ColorSession from it and replays the saved progress list.
 * saveColoredList writes progress into the cache folder and then copies the base folder into it.
 * unzipCache must run first when an item only exists as an encrypted archive, since it is what
 * extracts into the base folder.
 */
package app.color3

import android.graphics.Color
import android.util.SparseArray
import app.thread.FileUtils
import com.melnelia.color.model.ColorDetailBean
import com.melnelia.framework.jni.ColorJNI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import net.lingala.zip4j.ZipFile

object ColorFileCache {

    /**
     * Exposed as the Lazy object itself, so Java callers read it through getValue(); baseDirPath
     * does the same through value.
     */
    @JvmField
    val internalDir = lazy {
        ColorFolderPath.winterFolder() as String
    }

    private val externalDir by lazy {
        ColorFolderPath.colorFolder() as String
    }

    /**
     * A null or empty path gives false, and any exception from the file check is treated as
     * "missing".
     */
    private fun String?.fileExists(): Boolean {
        if (this.isNullOrEmpty()) return false
        return try {
            File(this).exists()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns the cache-folder file when it exists; otherwise returns the base-folder path, even
     * if nothing exists there either. The region, colored and detail lookups work the same way.
     */
    fun originPath(id: String): String {
        "${cacheDirPath(id)}${File.separator}${id}_origin".let {
            if (it.fileExists()) {
                return it
            }
        }
        return "${baseDirPath(id)}${File.separator}${id}_origin"
    }

    fun regionPath(id: String): String {
        "${cacheDirPath(id)}${File.separator}${id}_region".let {
            if (it.fileExists()) {
                return it
            }
        }
        return "${baseDirPath(id)}${File.separator}${id}_region"
    }


    fun coloredPath(id: String): String {
        "${cacheDirPath(id)}${File.separator}${id}_colored".let {
            if (it.fileExists()) {
                return it
            }
        }
        return "${baseDirPath(id)}${File.separator}${id}_colored"

    }

    /**
     * The detail file has a fixed name and is not prefixed with the id.
     */
    fun detailPath(id: String): String {
        val fileName = "detail.json"
        "${cacheDirPath(id)}${File.separator}$fileName".let {
            if (it.fileExists()) {
                return it
            }
        }
        return "${baseDirPath(id)}${File.separator}$fileName"
    }

    /**
     * Moves any progress file left in the base folder into the cache folder and always returns the
     * cache path, so reads and writes of progress only ever touch the cache copy.
     */
    fun moveProgress(id: String): String {
        val src = "${baseDirPath(id)}${File.separator}${id}_progress"
        val dst = "${cacheDirPath(id)}${File.separator}${id}_progress"
        if (FileUtils.exists2(src)) {
            val srcFile = File(src)
            val dstFile = File(dst)
            FileUtils.moveFile(srcFile, dstFile)
        }
        return dst
    }

    /**
     * Same move-then-return-destination pattern as moveProgress, applied to the capture file.
     */
    fun moveCapture(id: String): String {
        val src = "${baseDirPath(id)}${File.separator}${id}_cap"
        val dst = "${cacheDirPath(id)}${File.separator}${id}_cap"
        if (FileUtils.exists2(src)) {
            val srcFile = File(src)
            val dstFile = File(dst)
            FileUtils.moveFile(srcFile, dstFile)
        }
        return dst
    }

    /**
     * An item counts as cached only when origin, region and detail each resolve to an existing
     * file in either folder.
     */
    fun isCached(id: String): Boolean {
        return originPath(id).fileExists()
                && regionPath(id).fileExists()
                && detailPath(id).fileExists()
    }

    /**
     * Returns null when detail.json is missing, is not valid JSON or is rejected by parseDetail;
     * an unreadable progress file only loses the saved cells.
     */
    fun loadSession(id: String): ColorSession? {
        val detailJson = FileUtils.readString(detailPath(id))
        val detailData = detailJson?.let { json ->
            runCatching {
                Gson().fromJson(json, ColorDetailBean::class.java)
                    ?.let { parseDetail(it) }
            }.getOrElse { null }
        }
        detailData ?: return null
        val session = ColorSession()
        with(session) {
            this.id = id
            // Clears any state before the detail is loaded, so the group maps start empty.
            this.reset()
            this.loadDetail(detailData)
            // Progress is read through moveProgress, so a progress file still sitting in the base
            // folder is moved to the cache before it is read.
            val list = mutableListOf<ColorCell>().also { list ->
                FileUtils.readString(moveProgress(id))?.let {
                    list.addAll(runCatching {
                        Gson().fromJson<List<ColorCell>>(
                            it,
                            object : TypeToken<List<ColorCell>>() {}.type
                        )
                    }.getOrElse { emptyList() })
                }
            }
            this.addAllColored(list)
        }
        return session
    }

    // Copies the base folder into the cache folder unless the cache already holds the main files
    private fun migrateCache(id: String) {
        if (FileUtils.exists2("${cacheDirPath(id)}${File.separator}${id}_origin")
            && FileUtils.exists2("${cacheDirPath(id)}${File.separator}${id}_region")
            && FileUtils.exists2("${cacheDirPath(id)}${File.separator}detail.json")
        ) return
        val basePath = baseDirPath(id)
        val cachePath = cacheDirPath(id)
        FileUtils.copyDirectory(File(basePath), File(cachePath))
    }

    fun saveColoredList(id: String, list: List<ColorCell>) {
        // An empty list writes nothing, so it never overwrites existing progress with an empty
        // one.
        if (list.isEmpty()) return
        // Serialization, write or copy failures are swallowed and the caller gets no signal.
        runCatching {
            val json = Gson().toJson(list, object : TypeToken<List<ColorCell>>() {}.type)
            val file = moveProgress(id)
            FileUtils.writeString(file, json!!)
            // Runs after the write, so the base files are copied beside the progress file that was
            // just saved.
            migrateCache(id)
        }
    }

    /**
     * Returns null unless the size is two positive integers and both colorList and groupList are
     * present and every entry parses.
     */
    fun parseDetail(detailBean: ColorDetailBean): ColorDetailData? {
        val spV = System.currentTimeMillis()
        val sizeText = detailBean.size

        var width = 0
        var height = 0
        // The size is "width,height"; extra fields are ignored, and fewer than two fields or a
        // non-number leave both at 0.
        if (sizeText != null) {
            try {
                val spSize = sizeText.split(",")
                if (spSize.size >= 2) {
                    width = spSize[0].toInt()
                    height = spSize[1].toInt()
                }
            } catch (e: Throwable) {
                width = 0
                height = 0
            }
        }

        if (!(width <= 0) && !(height <= 0)) {

            val isLBRT = detailBean.axis == "LB-RT"

            // Entry format: index:id:x1,y1,x2,y2:region:centerX,centerY
            val sparse = detailBean.colorList
                ?.split(";")
                ?.let { list ->
                    val sparse2 = SparseArray<ColorCount>()
                    try {
                        for (v1 in list) {
                            val listInfo = v1.split(":")
                            // A return inside this inline let leaves parseDetail itself, so one
                            // malformed entry discards the whole detail.
                            if (listInfo.size < 5) return null
                            val index = listInfo[0].toInt()
                            val id = listInfo[1].toInt()
                            val listPoint = listInfo[2].split(",")
                            if (listPoint.size < 4) return null
                            var x1 = listPoint[0].toInt()
                            var y1 = listPoint[1].toInt()
                            var x2 = listPoint[2].toInt()
                            var y2 = listPoint[3].toInt()
                            // Normalizes the box so x1 <= x2; y is ordered only after the optional
                            // flip below.
                            if (x1 > x2) {
                                val temp = x1
                                x1 = x2
                                x2 = temp
                            }
                            // Flip the y axis when the origin is at the bottom left
                            if (isLBRT) {
                                val temp1 = y1
                                val temp2 = y2
                                // Example with height 100: y1=10, y2=20 become 89 and 79, and the
                                // swap below makes them 79 and 89.
                                y1 = height - temp1 - 1
                                y2 = height - temp2 - 1
                            }
                            if (y1 > y2) {
                                val temp = y1
                                y1 = y2
                                y2 = temp
                            }

                            // Pads the box by 16 pixels on every side and then clamps it to the
                            // image. For example, y 79..89 becomes 63..105, which clamps to 63..99
                            // at height 100.
                            x1 -= 16
                            x2 += 16
                            y1 -= 16
                            y2 += 16

                            if (x1 < 0) x1 = 0
                            if (x2 >= width) x2 = width - 1
                            if (y1 < 0) y1 = 0
                            if (y2 >= height) y2 = height - 1

                            val region = listInfo[3].toInt()
                            val listCenter = listInfo[4].split(",")
                            if (listCenter.size < 2) return null
                            val centerX = listCenter[0].toInt()
                            val centerY = listCenter[1].toInt()
                            // Entries are keyed by the second field, so a repeated id keeps only
                            // the last entry.
                            sparse2.put(
                                id,
                                ColorCount(index, id, x1, x2, y1, y2, region, centerX, centerY)
                            )
                        }
                    } catch (e: Throwable) {
                        return null
                    }
                    sparse2
                }
            val spV3 = System.currentTimeMillis()
            val spV4 = System.currentTimeMillis()
            // Entry format: id:hexColor:member,member,...
            val groupSparse = detailBean.groupList
                ?.split(";")
                ?.let { list ->
                    val sparse22 = SparseArray<ColorGroupInfo>()
                    try {
                        for (v1 in list) {
                            val listInfo = v1.split(":")
                            if (listInfo.size < 3) return null
                            val id = listInfo[0].toInt()
                            // The color field is hex without '#'; an unparsable value throws, and
                            // the catch turns that into a null result.
                            val color = Color.parseColor("#${listInfo[1]}")
                            val list1 = listInfo[2]
                                .split(",")
                                .let { list2 ->
                                    ArrayList<Int>().also { list3 ->
                                        for (v2 in list2) {
                                            list3.add(v2.toInt())
                                        }
                                    }
                                }
                            sparse22.put(id, ColorGroupInfo(list1, id, color))
                        }
                    } catch (e: Throwable) {
                        return null
                    }
                    sparse22
                }
            val spV5 = System.currentTimeMillis()

            // A missing colorList or groupList yields null even when the size was valid.
            return if (sparse != null && groupSparse != null) {
                ColorDetailData(sparse, groupSparse)
            } else {
                null
            }
        }
        detailBean.size
        return null
    }

    /**
     * The id is appended with no separator, so the folder string must end with one for the id to
     * become a subfolder.
     */
    fun cacheDirPath(id: String): String {
        return externalDir + id
    }

    fun baseDirPath(id: String): String {
        return internalDir.value + id
    }

    fun zipPath(id: String): String {
        return "${baseDirPath(id)}${File.separator}${id}_zfile"
    }

    /**
     * Returns false without deleting the archive when it is absent or invalid; only an exception
     * during validation or extraction also deletes it.
     */
    fun unzipCache(
        id: String,
    ): Boolean {
        val zipPath = zipPath(id)
        val targetPath = baseDirPath(id)

        // The archive password is the MD5 hex of the id concatenated with the text returned by
        // ColorJNI.zipText().
        val password = FileUtils
            .md5Hex(id + ColorJNI.zipText())
            .toCharArray()

        val zipFile: File = File(zipPath)
        val zip = ZipFile(zipFile, password)
        val result = try {
            extractZip(zip, zipFile, zipPath, targetPath)
        } catch (e: Throwable) {
            kotlin.runCatching { zip.close() }
            FileUtils.deletePath(zipPath, true)
            return false
        }
        kotlin.runCatching { zip.close() }
        return result
    }

    private fun extractZip(
        zip: ZipFile,
        zipFile: File,
        zipPath: String,
        targetPath: String
    ): Boolean {
        // Checks the archive and every split part before creating the target folder, so a bad
        // archive leaves no new folder behind.
        if (!zipFile.exists()) return false

        // Validate the archive, including every part of a split archive
        try {
            if (!zip.isValidZipFile) return false
            if (zip.isSplitArchive) {
                zip.splitZipFiles.forEach {
                    if (!(it as File).exists()) return false
                }
            }
        } catch (e: Exception) {
            return false
        }

        val basePath = File(targetPath).apply {
            if (!exists()) mkdirs()
        }
        if (!basePath.isDirectory) return false
        // The archive is deleted only after extractAll returns, so a failed extraction does not
        // delete it here.
        zip.extractAll(targetPath)
        FileUtils.deletePath(zipPath, true)
        return true
    }

}
