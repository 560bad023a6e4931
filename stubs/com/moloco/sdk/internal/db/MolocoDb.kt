// Stand-in for the Moloco SDK's Room database (the SDK is not served here): its ad cap store holds no records.
package com.moloco.sdk.internal.db

class MolocoDb {
    private val adCapDao = object : f_2 {
        override val b: Any? = null

        override suspend fun f(placementId: String): b_2? = null
    }

    fun r(): f_2 = adCapDao
}
