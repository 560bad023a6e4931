// Stand-in for the Moloco SDK's ad cap record store (obfuscated name kept).
package com.moloco.sdk.internal.db

interface f_2 {
    suspend fun f(placementId: String): b_2?
}
