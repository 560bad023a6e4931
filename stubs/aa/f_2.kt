// Stand-in for a GL/Crashlytics settings holder (obfuscated name kept): one int value.
package aa

class f_2(val c: Int)
