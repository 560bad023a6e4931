// Stand-in for the Moloco SDK's ad cap record store (obfuscated name kept): its database and the record lookup.
package com.moloco.sdk.internal.db

interface f_2 {
    val b: Any?

    suspend fun f(placementId: String): b_2?
}
