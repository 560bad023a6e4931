/* Stand-in for Amazon APS's DTBAdNetwork: the mediation networks (only the one the app names). */
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
