// Stand-in for a Facebook SDK login result (obfuscated name kept; the Facebook SDK is not in the build).
package com.facebook

class l
