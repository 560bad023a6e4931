/*
 * Boxes one cached value for DnsMemoryCache, and toString prints the held value.
 */
package app.dnscache;

public final class CacheWrapper {
    public Object value;

    @Override
    public final String toString() {
        return "CacheObj {CacheValue = " + this.value + "}";
    }
}
