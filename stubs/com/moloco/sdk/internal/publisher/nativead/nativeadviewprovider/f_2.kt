// Stand-in for the Moloco SDK's native ad view provider type (obfuscated name kept).
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

interface f_2
