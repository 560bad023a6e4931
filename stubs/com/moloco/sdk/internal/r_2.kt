// Stand-in for the Moloco SDK's internal ad error (obfuscated name kept): the public error it carries.
package com.moloco.sdk.internal

class r_2(@JvmField val a: Any?)
