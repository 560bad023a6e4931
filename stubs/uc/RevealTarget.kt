// Stand-in for Material Components' circular-reveal widget (Material Components is not in the build),
// named as md/CircularRevealListener.java names it; members as called.
package uc

interface RevealTarget {
    fun getRevealInfo(): RevealState

    fun setRevealInfo(info: RevealState)

    fun prepareReveal()

    fun finishReveal()
}
