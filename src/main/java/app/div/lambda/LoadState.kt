package app.div.lambda

/** Where a paged grid's load-more stands. */
enum class LoadState { Idle, Loading, Error, NoMore }
