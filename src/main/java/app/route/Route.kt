package app.route

/** A destination of a navigation graph: its route string and arguments. */
abstract class Route(val index: Int, val route: String, val arguments: List<Any?>)
