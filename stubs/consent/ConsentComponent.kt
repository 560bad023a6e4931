// Stand-in for the UMP consent SDK's component (renamed in the tree): its providers.
package consent

import android.content.Context

class ConsentComponent(
    val appContext: Context,
    val activityProvider: Any?,
    val executorProvider: Any?,
    val storageProvider: Any?,
    val debugSettings: Any?,
)
