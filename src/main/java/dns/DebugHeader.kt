/*
 * Success or Error, logged next to the resolver type by DnsCallbacks.
 */
package dns

/**
 * Outcome of one resolver in a fallback chain, as reported to DnsCallbacks.onResult.
 */
enum class DebugHeader {
    Success,
    Error
}
