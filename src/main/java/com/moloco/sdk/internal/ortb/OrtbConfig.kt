/*
 * Holds the Json decoder that OrtbParseAction reads, plus a SharedHelpers cache.
 */
package com.moloco.sdk.internal.ortb

import common.utils.SharedHelpers
import kotlinx.serialization.json.Json

internal class OrtbConfig(
    val json: Json,
) {
    val cache = SharedHelpers(11)
}
