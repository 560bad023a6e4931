package app.share

/** The video save or share that waits for the picture's files to be downloaded. */
enum class PendingAction { None, ShareVideo, SaveVideo, ShareVideoHd, SaveVideoHd }
