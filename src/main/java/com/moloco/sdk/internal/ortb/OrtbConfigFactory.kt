/*
 * Each call returns a new OrtbConfig that wraps JsonProvider.json.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.JsonProvider

internal object OrtbConfigFactory : () -> OrtbConfig {

    override fun invoke(): OrtbConfig {
        return OrtbConfig(
            JsonProvider.json,
        )
    }
}
