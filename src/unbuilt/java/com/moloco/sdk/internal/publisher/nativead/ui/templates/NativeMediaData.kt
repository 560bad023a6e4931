/*
 * Groups a native ad's assets for templates. The shared title, subtitle, icon, progress,
 * call-to-action, privacy action and provider go to the EglAdRenderer base, and the main media is
 * kept here.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import app.render2.EglAdRenderer
import com.google.android.gms.internal.ads.k3_2
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ProviderSettingAction

internal class NativeMediaData: EglAdRenderer {
    /**
     * The type is Any because one constructor stores a k3_2 and the other an AdAsset, so readers
     * must cast.
     */
    internal val media: Any
    internal constructor(video: k3_2, title: AdAsset, subtitle: AdAsset?, icon: AdAsset, progress: TemplateProgressState?, cta: AdAsset, privacy: (() -> Unit)?, adProvider: ProviderSettingAction?): super(title, subtitle,icon,progress, cta, privacy, adProvider) {
        this.media = video
    }
    internal constructor(mainImage: AdAsset, title: AdAsset, subtitle: AdAsset?, icon: AdAsset, progress: TemplateProgressState?, cta: AdAsset, privacy: (() -> Unit)?, adProvider: ProviderSettingAction?): super( title, subtitle,icon,progress,cta, privacy, adProvider = adProvider) {
        this.media = mainImage
    }
}
