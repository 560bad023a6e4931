// Stand-in for the Moloco SDK's rendered ad button (obfuscated name kept): its type.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class d_2(@JvmField val a: c_2)
