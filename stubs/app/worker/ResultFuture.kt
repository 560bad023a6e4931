// Stand-in for Guava's AbstractFuture as app/util5/AppUtils.kt's atomic helper names it.
package app.worker

abstract class ResultFuture
