package app.completed

/** The finished page's play button: idle, showing the download ring, or replaying. */
enum class DownloadPhase { Stop, Download, Play }
