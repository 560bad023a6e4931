// Stand-in for Firebase Remote Config's fetch handler (obfuscated name kept): its metadata client.
package lf

import remoteconfig.ConfigMetadataClient

class g(@JvmField val h: ConfigMetadataClient)
