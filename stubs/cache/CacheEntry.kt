// Stand-in for Coil's disk LRU cache entry (renamed in the tree; Coil's is internal): its clean and dirty files
// and the editor writing it.
package cache

import okio.Path

class CacheEntry(val key: String, val cleanFiles: List<Path>, val dirtyFiles: List<Path>) {
    var currentEditor: Any? = null
}
