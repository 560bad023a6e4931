// Stand-in for an SDK load result (renamed by the decompiler) that app/ui/ThunkProvider.kt unwraps from a Supplier.
package app.data

class ImageResult(val content: Any?)
