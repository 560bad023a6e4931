// Stand-in for Ktor's HTTP client engine base (renamed by the decompiler; Ktor is not in the build).
package app.net

open class EngineBase(val name: String)
