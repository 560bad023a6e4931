// Stand-in for the waiter node of Guava's AbstractFuture (private in Guava), named by app/util5/AppUtils.kt.
package app.worker

class Waiter
