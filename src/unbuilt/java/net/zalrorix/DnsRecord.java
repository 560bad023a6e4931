package net.zalrorix;

public final class DnsRecord {
    public String address = "";
    public String name;
    /**
     * version starts at "1". stats and ips stay null until set, so readers must null-check them.
     */
    public String version = "1";
    public boolean cached = false;
    public CacheStats stats = null;
    public IpInfo[] ips = null;
    public String tag = "";
    public String extra = "";
    public float weight = 0.0f;
}
