// Stand-in for the Moloco SDK's external link handler type (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface j1
