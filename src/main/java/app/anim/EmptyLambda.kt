/*
 * A shared no-op callback, usable wherever a () -> Unit is needed.
 */
package app.anim

class EmptyLambda : () -> Unit {

    override fun invoke() {

    }

    companion object {
        public val EMPTY: EmptyLambda = EmptyLambda()
    }

}
