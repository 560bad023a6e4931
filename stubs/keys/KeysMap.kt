// Stand-in for Crashlytics' bounded custom-keys map (renamed in the tree; Crashlytics is not in the build).
package keys

class KeysMap(val maxEntries: Int) {
    private val keys = HashMap<String, String>()

    /**
     * No trimming or length cap here, unlike Crashlytics.
     */
    fun setKey(key: String, value: String): Boolean {
        if (keys[key] == value || (!keys.containsKey(key) && keys.size >= maxEntries)) return false
        keys[key] = value
        return true
    }

    fun getKeys(): Map<String, String> = HashMap(keys)
}
