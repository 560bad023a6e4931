package app.color2

import app.viewmodel.DirInitializer

/** A one-time effect the paint view model sends to the paint screen. */
abstract class ColorEvent : DirInitializer
