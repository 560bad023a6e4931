/*
 * Names the resolver kind that is reported with each outcome to DnsCallbacks.onResult.
 */
package dns

/**
 * The resolver behind a DnsBase: fixed IP table, Google DNS-over-HTTPS, the system resolver or Ali HTTPDNS.
 */
enum class DnsType {
    IP,
    Google,
    System,
    Ali
}
