// Stand-in for Ktor's HttpRequestRetry plugin companion (obfuscated name kept): the retry count it was made with.
package app.retry

class a_2(val maxRetries: Int)
