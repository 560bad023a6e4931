package net.zalrorix;

public final class DnsRecord {
    public String operatorId = "";
    public String domain;
    /**
     * recordType starts at "1". provider and ips stay null until set, so readers must null-check them.
     */
    public String recordType = "1";
    public boolean cached = false;
    public CacheStats provider = null;
    public IpInfo[] ips = null;
    public String resolveType = "";
    public String extra = "";
    public float ttl = 0.0f;
}
