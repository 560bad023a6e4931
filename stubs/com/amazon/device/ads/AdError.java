// Stand-in for Amazon APS (not served).
package com.amazon.device.ads;

public class AdError {
}
