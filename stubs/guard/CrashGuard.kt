// Stand-in for the Facebook SDK's crash shield (renamed in the tree): a class whose code threw once is skipped after.
package guard

object CrashGuard {
    private val crashing = HashSet<Any>()

    @JvmStatic
    fun isTracked(owner: Any): Boolean = synchronized(crashing) { owner in crashing }

    /**
     * Only records the owner here; the Facebook SDK also reports the throwable as crash data.
     */
    @JvmStatic
    fun handle(owner: Any, e: Throwable) {
        synchronized(crashing) { crashing.add(owner) }
    }
}
