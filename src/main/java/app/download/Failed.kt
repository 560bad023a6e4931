/*
 * Wraps the exception a download ended with, as its last emission.
 */
package app.download

data class Failed(val error: Exception) : DebugHeader()
