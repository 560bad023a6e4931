// Stand-in for Amazon APS (not served).
package aps;

public class ApsAd {
}
