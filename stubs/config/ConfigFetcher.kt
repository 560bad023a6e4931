// Stand-in for Firebase Remote Config's realtime fetch step (renamed in the tree): whether it may fetch, its
// backoff metadata, and what it fetches with.
package config

import com.google.android.gms.common.util.Clock
import installations.InstallationsClient
import java.util.Date
import java.util.concurrent.Executor

abstract class ConfigFetcher(
    val metadataStore: MetadataStore,
    val clock: Clock,
    val installations: InstallationsClient,
    val executor: Executor,
) {
    abstract fun canFetch(): Boolean

    abstract fun retryLater()

    interface MetadataStore {
        fun read(): Metadata
    }

    class Metadata(val backoffEndTime: Date)
}
