/*
 * Logs each resolver's outcome, as type then result, at debug level under the DnsCallbacks tag.
 */
package dns

import android.util.Log

/**
 * Owner of a DNS fallback chain (TaggedHolder kind 15 passes it along DnsBase.resolveWithFallback);
 * each resolver reports its outcome through onResult.
 */
open class DnsCallbacks(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun onResult(type: DnsType, result: DebugHeader) {
            Log.d("DnsCallbacks", "$type: $result")
        }
    }
}
