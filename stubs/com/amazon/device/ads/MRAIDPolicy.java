/* Stand-in for Amazon APS's MRAIDPolicy: which MRAID rendering the bids use (only the one the app names). */
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
