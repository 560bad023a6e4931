// Stand-in for the Moloco SDK's ad timeout error (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class a_2
