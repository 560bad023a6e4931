/*
 * Turns a token string into an InitStatus that carries its JWT expiry. parse() wraps
 * extractExpiry(). Any Exception, such as a missing segment, bad Base64 or an absent claim,
 * becomes an InitFailure instead of being thrown to the caller.
 */
package com.moloco.sdk.internal.bidtoken

import android.util.Base64
import com.moloco.sdk.internal.InitFailure
import com.moloco.sdk.internal.InitStatus
import com.moloco.sdk.internal.InitSuccess
import com.moloco.sdk.internal.SdkError
import org.json.JSONObject

internal class JwtExpiryParser(private val token: String) {

    suspend fun parse(): InitStatus {
        return try {
            InitSuccess(extractExpiry())
        }

        catch (exception: Exception) {
            InitFailure(SdkError(exception.toString(), -1))
        }
    }

    // Reads the "exp" claim from the JWT payload that follows the ':' prefix of the token.
    private fun extractExpiry(): JwtExpiry {
        // For "v1:aaa.bbb.ccc" this picks "bbb". With too few ':' or '.' parts it throws
        // IndexOutOfBoundsException, which parse() catches.
        val payload = token.split(':')[1].split(".")[1]
        return JSONObject(
            String(
                Base64.decode(payload, Base64.DEFAULT),
                Charsets.UTF_8,
            ),
        )
            .getLong("exp")
            .let { JwtExpiry(it) }
    }
}
