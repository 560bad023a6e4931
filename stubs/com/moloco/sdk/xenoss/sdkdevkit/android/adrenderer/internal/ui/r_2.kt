// Stand-in for the Moloco SDK's error collectors type (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class r_2
