// Stand-in for Firebase Remote Config's ConfigContainer: one set of values.
package configcache

import org.json.JSONObject

class FetchedConfig(val entries: JSONObject)
