package app.viewmodel

/** Where a view model's current load stands; a new load starts only when it is not Loading. */
enum class LoadState { Idle, Loading, Success, Failed }
