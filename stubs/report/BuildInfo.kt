// Stand-in for a Crashlytics report's build id entry (renamed by the decompiler).
package report

class BuildInfo(val arch: String, val libraryName: String, val buildId: String)
