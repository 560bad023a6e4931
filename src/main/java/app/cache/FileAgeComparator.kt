/*
 * Orders files oldest first by modification time. Direction 0 reads each file's own timestamp,
 * while any other value reads the timestamp of the progress file that ColorFileCache.moveProgress
 * names for it. A missing file reports 0 from lastModified, so it sorts first.
 */
package app.cache

import app.color3.ColorFileCache
import java.io.File

class FileAgeComparator(val direction: Int) : Comparator<File> {

    override fun compare(o1: File, o2: File): Int {
        when (this.direction) {
            0 -> return compareValues(o1.lastModified(), o2.lastModified())
            else -> {
                // compare the pictures' progress files
                val path1 = ColorFileCache.moveProgress(o1.name)
                val file1 = File(path1)
                val path2 = ColorFileCache.moveProgress(o2.name)
                val file2 = File(path2)
                return compareValues(file1.lastModified(), file2.lastModified())
            }
        }
    }
}
