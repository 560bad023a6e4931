package app.thread

/** Which handler a delayed task is posted to: the main thread or the background worker. */
enum class ThreadType { UI, Background }
