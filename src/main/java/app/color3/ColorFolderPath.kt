/*
 * Builds folder path strings: case 0 appends "colorwinter" to the winter root, any other case
 * appends "color" to the color root, and each ends in a separator.
 */
package app.color3

import java.io.File
import storage.StoragePaths

class ColorFolderPath(val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return if (caseIndex == 0) {
            StoragePaths.winterRootPath.value + "colorwinter" + File.separator
        } else {
            StoragePaths.colorRootPath.value + "color" + File.separator
        }
    }

    companion object {
        /**
         * The path is rebuilt from the root values on every invoke.
         */
        val winterFolder = ColorFolderPath(0)
        val colorFolder = ColorFolderPath(1)
    }
}
