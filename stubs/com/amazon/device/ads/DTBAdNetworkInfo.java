/* Stand-in for Amazon APS's DTBAdNetworkInfo: the mediation network the bids are for. */
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    public final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
