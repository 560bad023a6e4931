package app.image2

/**
 * Saves the image at path with the given size and crop flag off the caller's thread, then reports
 * the outcome to the optional callback.
 */
suspend fun loadUriCoroutine(path: String, width: Int, height: Int, cropped: Boolean, callback: ((Boolean) -> Unit)?) {
    // The fourth argument is always true for this call.
    val imageUri = ImageSaver.saveImage(width, height, cropped, true, path)
    // The callback may be null; when present, it gets true only if saveImage returned a Uri.
    callback?.invoke(imageUri != null)
}
