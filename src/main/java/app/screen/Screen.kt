package app.screen

import net.brasanix.util.IllegalStateHandler

/** A navigator for the destinations inside one screen. */
abstract class Screen : IllegalStateHandler()
