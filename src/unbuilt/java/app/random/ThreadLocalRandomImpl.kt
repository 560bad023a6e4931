/*
 * Delegates each random call to the calling thread's ThreadLocalRandom. Range bounds follow its
 * rules: from is inclusive and until is exclusive, and nextInt or nextLong throw
 * IllegalArgumentException when from is not below until.
 */
package app.random

import ao.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomImpl() : a_2(0) {

    constructor(variant: Int) : this()

    override fun d(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun g(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun f(bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(bound)
    }

    override fun h(): Random {
        return ThreadLocalRandom.current()
    }
}
