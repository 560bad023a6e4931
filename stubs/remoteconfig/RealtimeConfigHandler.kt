// Stand-in for Firebase Remote Config's real-time handler (renamed in the tree; firebase-config is not served here).
package remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import java.util.concurrent.ScheduledExecutorService

class RealtimeConfigHandler(
    val app: FirebaseApp?,
    val installations: FirebaseInstallationsApi?,
    val fetcher: ConfigFetchHandler?,
    val cache: ConfigCacheClient?,
    val context: Context?,
    val listeners: MutableSet<Any?>,
    val metadata: ConfigMetadataClient?,
    val executor: ScheduledExecutorService?,
)
