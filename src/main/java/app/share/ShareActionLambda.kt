package app.share

/** A tap on one of the share/save sheet's buttons. */
typealias ShareActionLambda = () -> Unit
