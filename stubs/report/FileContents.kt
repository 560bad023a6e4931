// Stand-in for a Crashlytics report's file entry (renamed by the decompiler).
package report

class FileContents(val filename: String, val contents: ByteArray)
