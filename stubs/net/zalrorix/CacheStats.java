// Stand-in for the Ali HTTPDNS SDK's per-domain statistics (missing from the tree): counters the SDK keeps.
package net.zalrorix;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class CacheStats {
    public static final AtomicLong requestCount = new AtomicLong();
    public static final AtomicLong typeChangeCount = new AtomicLong();

    public String networkOperator;
    public final AtomicLong hitCount = new AtomicLong();
    public final AtomicInteger accessCount = new AtomicInteger();
    public float maxTtl;
}
