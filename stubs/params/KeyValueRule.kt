// Stand-in for an SDK key-value targeting rule (renamed by the decompiler), kept in one shared list.
package params

class KeyValueRule(val key: String, val keys: List<String>, val value: String) {
    companion object {
        private val rules = mutableListOf<KeyValueRule>()
        @JvmStatic fun rules(): MutableList<KeyValueRule> = rules
    }
}
