// Stand-in for Material Components' circular-reveal info (Material Components is not in the build), named
// as md/CircularRevealListener.java names it; members as called.
package uc

class RevealState {
    @JvmField var radius = 0f
}
