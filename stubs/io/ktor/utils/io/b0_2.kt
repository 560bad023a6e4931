// Stand-in for Ktor's exception copier (obfuscated name kept; Ktor's internals are not public API).
package io.ktor.utils.io

object b0_2 {
    /** A new exception of [exception]'s class with its message and [cause]; null when the class can't be made so. */
    fun <E : Throwable> b(exception: E, cause: Throwable): E? = try {
        @Suppress("UNCHECKED_CAST")
        exception.javaClass.getConstructor(String::class.java, Throwable::class.java).newInstance(exception.message, cause) as E
    } catch (e: ReflectiveOperationException) {
        null
    }
}
