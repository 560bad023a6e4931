// Stand-in for Firebase Remote Config's experiment listener: told the newly activated values.
package configupdate

fun interface ConfigUpdateListener {
    fun onUpdate(values: Map<String, String>)
}
