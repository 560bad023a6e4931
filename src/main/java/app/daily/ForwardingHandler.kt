package app.daily

import http.SplitHeaders

class ForwardingHandler(
    private val action: (String, String) -> Unit
) : (String, List<String>) -> Unit {
    override fun invoke(key: String, values: List<String>) {
        // Content-Length and Content-Type are never forwarded. Every other header reaches action.
        if ("Content-Length" != key && "Content-Type" != key) {
            // Listed headers are passed one value at a time; all others as one comma-joined value.
            if (SplitHeaders.names.contains(key)) {
                for (value in values) {
                    action(key, value)
                }
            } else {
                action(key, values.joinToString(","))
            }
        }
    }
}
