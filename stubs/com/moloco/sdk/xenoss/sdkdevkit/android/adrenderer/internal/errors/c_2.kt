// Stand-in for the Moloco SDK's internal ad error (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class c_2
