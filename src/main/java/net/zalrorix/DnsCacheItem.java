/*
 * Plain DNS cache slot; host and rtt are volatile so writes show across threads.
 */
package net.zalrorix;

public final class DnsCacheItem {
    public String address;
    public Long expireTime;
    public volatile String host;
    public int port;
    public volatile float rtt;
}
