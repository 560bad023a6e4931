// Stand-in for Google Mobile Ads' media player view (obfuscated name kept): its event sink (b), bit rate (r)
// and listener (p).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzcdi {
    public static final HashMap s = new HashMap();
    public EventSink b;
    public Integer r;
    public zzcdj p;

    public interface EventSink {
        void zzd(String event, Map params);
    }
}
