// Stand-in for an InMobi SDK listener (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

interface w6_2
