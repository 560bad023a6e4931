// Stand-in for Crashlytics' keys map (obfuscated name kept): accepts a value when it changes it.
package je

class d_2 {
    private var value: String? = null

    fun b(newValue: String?): Boolean {
        if (newValue == value) return false
        value = newValue
        return true
    }
}
