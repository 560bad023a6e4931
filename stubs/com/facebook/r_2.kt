// Stand-in for the Facebook SDK's FacebookException (obfuscated name kept).
package com.facebook

open class r_2(message: String?) : RuntimeException(message)
