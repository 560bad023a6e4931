// Stand-in for the Moloco SDK's persistent HTTP request sender (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface k
