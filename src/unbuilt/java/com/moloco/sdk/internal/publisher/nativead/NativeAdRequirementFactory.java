/*
 * Builds fixed NativeAdOrtbRequestRequirements asset objects. Four static fields are set once at
 * class load by passing a singleton INSTANCE object to in.l.b. Five factory methods each return a
 * new Asset.Data or Asset.Image built only from constant arguments.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

public abstract class NativeAdRequirementFactory {

    /**
     * Each of these four fields is assigned once, during class initialization, in the order they
     * are declared.
     */
    public static final in.k titleAssetLazy = in.l.b(EventTrackerFactory.INSTANCE);

    public static final in.k bodyAssetLazy = in.l.b(RequirementsProvider.INSTANCE);

    public static final in.k iconAssetLazy = in.l.b(ImageRequirementsFactory.INSTANCE);

    public static final in.k ctaAssetLazy = in.l.b(VideoRequirementsFactory.INSTANCE);



    /**
     * Every call returns a new object, so no two callers share an asset. Only the title asset and
     * the icon asset pass true as their second argument.
     */
    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data createTitleAsset() {
        NativeAdOrtbRequestRequirements.Requirements.Asset.Data title = new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(8, true, 12, 100);
        return title;
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data createBodyAsset() {
        NativeAdOrtbRequestRequirements.Requirements.Asset.Data body = new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(6, false, 2, 150);
        return body;
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Image createIconAsset() {
        NativeAdOrtbRequestRequirements.Requirements.Asset.Image icon = new NativeAdOrtbRequestRequirements.Requirements.Asset.Image(0, true, 1);
        return icon;
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data createSponsoredAsset() {
        NativeAdOrtbRequestRequirements.Requirements.Asset.Data sponsoredBy = new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(7, false, 3, 5);
        return sponsoredBy;
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data createCtaAsset() {
        NativeAdOrtbRequestRequirements.Requirements.Asset.Data background = new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(5, false, 1, 25);
        return background;
    }
}
