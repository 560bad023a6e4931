// Stand-in for zip4j's file permission helper (renamed by the decompiler).
package files

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.PosixFilePermission

object FilePermissionHelper {
    @JvmStatic fun setPermissions(path: Path, permissions: Set<PosixFilePermission>) { Files.setPosixFilePermissions(path, permissions) }
}
