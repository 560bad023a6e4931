/*
 * Opens the per-device "ads_record" MmkvStore each time it is invoked.
 */
package app.ads4

import app.platform.SdkUtils
import app.storage.MmkvStore

object AdsRecord : () -> MmkvStore {
    override fun invoke(): MmkvStore {
        return MmkvStore(SdkUtils.getDeviceId(), "ads_record")
    }
}
