// Stand-in for a Facebook SDK task (obfuscated name kept; the Facebook SDK is not in the build).
package com.facebook.internal

class p0_2
