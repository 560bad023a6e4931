/*
 * Factory for a lazy delegate that builds an MmkvStore from the device id and the name
 * video_record.
 */
package app.video

import app.platform.SdkUtils
import app.storage.MmkvStore

internal object VideoRecordProvider:Function0<MmkvStore> {
    /**
     * Creates an instance.
     */
    override fun invoke(): MmkvStore { return MmkvStore(SdkUtils.getDeviceId(), "video_record") }
}
