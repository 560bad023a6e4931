// Stand-in for Firebase Remote Config's config container (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package remoteconfig

import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(val configs: JSONObject, val rolloutMetadata: JSONArray, val templateVersion: Long)
