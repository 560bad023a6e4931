// Stand-in for Firebase Remote Config's template fetch retry task (obfuscated name kept).
package lf

class b_2(val owner: Any?, val retries: Int, val targetVersion: Long) : Runnable {
    override fun run() {}
}
