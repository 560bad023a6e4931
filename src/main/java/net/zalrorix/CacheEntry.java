/*
 * Plain mutable holder for a host's timing sample, hit count and provider stats.
 */
package net.zalrorix;

public final class CacheEntry {
    public long time;
    public String host;
    public float rtt;
    public int count;
    public CacheStats provider;
}
