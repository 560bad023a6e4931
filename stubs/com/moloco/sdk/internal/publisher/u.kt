// Stand-in for a Moloco SDK bid response interceptor (obfuscated name kept).
package com.moloco.sdk.internal.publisher

class u
