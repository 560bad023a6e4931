package app.viewmodel

/** A one-time UI effect, sent through [BaseViewModel.channel]. */
interface DirInitializer
