// Stand-in for an ad SDK load task (not served).
package adrequests;

public class AdLoadTask {
    public Object cache;
    public Object adUnit;
    public Object ad;
}
