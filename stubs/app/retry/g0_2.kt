// Stand-in for Ktor's HttpRequestRetry.Configuration (its members are internal in ktor-client-core; obfuscated name kept).
package app.retry

class g0_2 {
    var a: Any? = null
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
    var e: c0_2 = c0_2()
    var f: Int = 0
}
