// Stand-in for the Moloco SDK's service session that EventsSendContinuation keeps across a suspension
// (the SDK is not served); no member is called.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class ServiceSession
