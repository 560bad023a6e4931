// Stand-in for the listener node of Guava's AbstractFuture (private in Guava), named by app/util5/AppUtils.kt.
package app.worker

class Listener
