// Stand-in for a Firebase Remote Config real-time listener registration (obfuscated name kept).
package lf

class k(@JvmField val a: Client) {
    class Client {
        @JvmField
        var d = false

        fun g() {}
    }
}
