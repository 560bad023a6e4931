// Stand-in for Amazon APS (not served): the error an ad request fails with.
package aps;

public class ApsAdError {
}
