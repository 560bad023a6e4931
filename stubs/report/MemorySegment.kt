// Stand-in for a Crashlytics report's binary image entry (renamed by the decompiler).
package report

class MemorySegment(val name: String, val uuid: String?, val baseAddress: Long, val size: Long)
