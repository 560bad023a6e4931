package app.download

/**
 * What a download flow (downloadFile) emits: ProgressParams after each chunk, then Success or Failed.
 */
sealed class DebugHeader
