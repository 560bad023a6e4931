package app.ads4

/** A banner container's listener for its banner's events; the base hears nothing. */
open class NoOpListener
