// Stand-in for the Moloco SDK's VAST tracker (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

interface f2
