// Stand-in for Ktor's HttpRequestRetry delay function type (obfuscated name kept).
package app.retry

class c0_2
