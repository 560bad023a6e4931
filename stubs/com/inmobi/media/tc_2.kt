// Stand-in for an InMobi SDK network request (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class tc_2
