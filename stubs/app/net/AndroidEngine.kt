// Stand-in for Ktor's Android client engine (renamed by the decompiler; Ktor is not in the build).
package app.net

import kotlinx.coroutines.Dispatchers

class AndroidEngine(val config: Config) : EngineBase("ktor-android") {
    class Config(val threadsCount: Int)

    /** The engine's dispatcher, made on first use. */
    val dispatcherDelegate: Lazy<Any?> = lazy { Dispatchers.IO.limitedParallelism(config.threadsCount) }
}
