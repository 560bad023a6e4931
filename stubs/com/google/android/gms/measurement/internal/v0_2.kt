// Stand-in for a Firebase Analytics measurement holder (obfuscated name kept): the callback it hands values to.
package com.google.android.gms.measurement.internal

class v0_2(@JvmField val f: (Any?) -> Any?)
