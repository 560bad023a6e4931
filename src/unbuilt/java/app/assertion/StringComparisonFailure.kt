/*
 * An assertion error for two strings whose message is built on demand. When the strings differ,
 * the lengths of their common prefix and suffix are measured and ComparisonCompactor shortens both
 * strings; these go to w_2.s together with the base message, and equal strings are passed
 * unchanged.
 */
package app.assertion

import app.compare.ComparisonCompactor
import com.android.billingclient.api.w_2

class StringComparisonFailure(
    message: String?,
    val expected: String,
    val actual: String
) : AssertionError(message) {
    override val message: String
        get() {
            val compactor = ComparisonCompactor(expected, actual)
            val message = super.message
            if (expected != null && actual != null && !(expected == actual)) {
                compactor.prefixLength = 0
                val end = Math.min(expected.length, actual.length)
                // prefixLength counts matching leading characters, up to the shorter length.
                while (compactor.prefixLength < end && expected[compactor.prefixLength] == actual[compactor.prefixLength])
                    compactor.prefixLength++
                var i = expected.length - 1
                var length1 = actual.length - 1
                // Walks both strings back from their ends, stopping at the first mismatch or
                // before entering the prefix. Example: "abcX" against "abcY" gives prefixLength 3
                // and suffixLength 1.
                while (length1 >= compactor.prefixLength) {
                    if (i < compactor.prefixLength) break
                    if (expected[i] != actual[length1]) break
                    i--
                    length1--
                }
                compactor.suffixLength = expected.length - i
                return w_2.s(compactor.compact(expected), compactor.compact(actual), message)
            }
            return w_2.s(expected, actual, message)
        }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
