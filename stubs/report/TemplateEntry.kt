// Stand-in for a Crashlytics rollout assignment builder (renamed by the decompiler).
package report

class TemplateEntry {
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion: Long = 0
    var presentFlags: Byte = 0
    var rolloutVariant: RolloutAssignment? = null

    /** Every field is required. */
    fun build(): Any {
        check(parameterKey != null && parameterValue != null && rolloutVariant != null && presentFlags.toInt() and 1 != 0) {
            "Missing required properties"
        }
        // Returns the builder itself, not a built Crashlytics assignment.
        return this
    }
}
