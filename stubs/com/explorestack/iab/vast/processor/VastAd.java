// Stand-in for the IAB VAST library's processed ad (the library is not served).
package com.explorestack.iab.vast.processor;

public class VastAd {
}
