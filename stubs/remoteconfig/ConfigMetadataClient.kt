// Stand-in for Firebase Remote Config's metadata client (renamed in the tree; firebase-config is not served here): its preferences.
package remoteconfig

import android.content.SharedPreferences

class ConfigMetadataClient(@JvmField val a: SharedPreferences)
