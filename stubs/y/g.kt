// Stand-in for Coil's DiskLruCache as R8 named it (y.g; coil.disk.DiskLruCache is internal to Coil): the
// journal-error flag that app.retry.DispatchLambda kind 20 (the journal sink's failure callback) sets.
package y

open class g {
    /** Set once writing the journal failed. */
    @JvmField var m = false
}
