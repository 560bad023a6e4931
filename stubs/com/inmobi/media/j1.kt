// Stand-in for an InMobi SDK class (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class j1
