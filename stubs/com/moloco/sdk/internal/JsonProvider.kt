// Stand-in for the Moloco SDK's shared Json provider (the SDK is not available here), named as
// com/moloco/sdk/internal/ortb/OrtbConfigFactory.kt names it; members as called.
package com.moloco.sdk.internal

import kotlinx.serialization.json.Json

object JsonProvider {
    val json = Json { ignoreUnknownKeys = true }
}
