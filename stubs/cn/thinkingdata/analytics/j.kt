// Stand-in for a ThinkingData SDK "handled" flag holder (obfuscated name kept).
package cn.thinkingdata.analytics

class j {
    @JvmField
    var a = false
}
