// Stand-in for a Moloco SDK service (obfuscated name kept): the scope it runs in.
package com.moloco.sdk.internal.services

import kotlinx.coroutines.CoroutineScope

class i(@JvmField val c: CoroutineScope)
