/*
 * Decodes a bid-response JSON string with the config's Json instance, then applies auction-price
 * substitution. parse() returns InitSuccess with the result, or InitFailure holding the exception
 * text for any decode error.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.InitFailure
import com.moloco.sdk.internal.InitStatus
import com.moloco.sdk.internal.InitSuccess
import com.moloco.sdk.internal.ortb.model.OrtbResponse
import kotlinx.serialization.decodeFromString

internal class OrtbParseAction(private val config: OrtbConfig, private val json: String) {

    suspend fun parse(): InitStatus {
        return try {
            InitSuccess(parseJson())
        }

        catch (e: Exception) {
            InitFailure(e.toString())
        }
    }

    private fun parseJson(): OrtbResponse {
        return config.json.decodeFromString<OrtbResponse>(json)
            .applyAuctionPrice()
    }
}
