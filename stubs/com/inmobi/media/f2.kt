// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class f2
