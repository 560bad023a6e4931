package intent

/** An intent a screen sends to its view model. */
interface ViewIntent
