// Stand-in for zip4j's split-part file filter (renamed by the decompiler): names that start with a base name.
package zipfiles

import java.io.File
import java.io.FilenameFilter

class BaseNameFilter(private val base: String) : FilenameFilter {
    override fun accept(dir: File, name: String) = name.startsWith("$base.")
}
