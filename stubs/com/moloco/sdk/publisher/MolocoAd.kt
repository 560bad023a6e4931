// Stand-in for the Moloco SDK's MolocoAd (the SDK is not served here).
package com.moloco.sdk.publisher

interface MolocoAd
