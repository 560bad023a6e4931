/*
 * Copies a retry configuration into read-only properties, throwing
 * UninitializedPropertyAccessException during construction when a, b or c is null, and holds
 * companion values built from a_2, um.a_2 and d1.a_2.
 */
package app.retry

class RetryFeature(
    configuration: g0_2,
) {

    val shouldRetry =
        configuration.a
            ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
    val shouldRetryOnException =
        configuration.b
            ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
    val delayMillis =
        configuration.c
            ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
    val backoffPolicy: c0_2 = configuration.e
    val maxAttempts: Int = configuration.f
    /**
     * Unlike the three properties above, onRetry may stay null.
     */
    val onRetry =
        configuration.d

    companion object {

        val defaultConfig: a_2 = a_2(5)

        val logger: um.a_2 = um.a_2("RetryFeature")

        val keyFactory: d1.a_2 =
            d1.a_2(24)

    }
}
