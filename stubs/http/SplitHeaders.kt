// Stand-in for the Ktor client engine's list of date headers, whose values are forwarded one at a time
// (used by app/daily/ForwardingHandler.kt).
package http

object SplitHeaders {
    val names = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
