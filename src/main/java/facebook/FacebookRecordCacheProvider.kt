/*
 * Each call builds a new MmkvStore named facebook_record for the device id.
 */
package facebook

import app.platform.SdkUtils
import app.storage.MmkvStore

object FacebookRecordCacheProvider : Function0<MmkvStore> {
    override operator fun invoke(): MmkvStore = MmkvStore(
        SdkUtils.getDeviceId(),
        "facebook_record"
    )
}
