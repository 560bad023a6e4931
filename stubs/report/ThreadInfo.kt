// Stand-in for a Crashlytics report's thread entry (renamed by the decompiler).
package report

class ThreadInfo(val importance: Int, val name: String, val frames: List<*>)
