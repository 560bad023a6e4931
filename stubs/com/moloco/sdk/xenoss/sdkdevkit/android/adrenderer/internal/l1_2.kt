// Stand-in for the Moloco SDK's view visibility tracker type (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface l1_2
