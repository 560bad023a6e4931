package app.adapters

import app.platform.SdkUtils
import app.storage.MmkvStore
import kotlin.jvm.internal.Lambda

/** Supplies the store that holds the rating record. */
object RatingRecordFactory : Lambda<MmkvStore>(0),
    Function0<MmkvStore> {

    /**
     * Builds a new store on every call, so a caller that needs one shared instance must keep it.
     */
    override fun invoke(): MmkvStore =
        MmkvStore(SdkUtils.getDeviceId(), "rating_record")
}
