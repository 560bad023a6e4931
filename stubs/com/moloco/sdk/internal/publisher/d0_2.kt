// Stand-in for the Moloco SDK's ad load listener type (obfuscated name kept).
package com.moloco.sdk.internal.publisher

interface d0_2
