// Stand-in for Moloco SDK native ad assets (obfuscated name kept): four event flows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import kotlinx.coroutines.flow.Flow

class e0_2(val a: Flow<Any?>, val b: Flow<Any?>, val c: Flow<Any?>, val d: Flow<Any?>)
