/*
 * Mutable record of one domain lookup; toString renders a multi-line report of labeled domain,
 * operator, resolve type, IP and record type, then fixed lines, the lookup time, one block per
 * server and a dashed separator.
 */
package net.zalrorix;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DomainInfo {
    public CacheStats provider;
    public CopyOnWriteArrayList<ServerInfo> servers;
    public float ttl;
    public String domain;
    public String operatorId;
    public String resolveType;
    public String ip;
    public String recordType;
    public int lookupTime;
    public int domainIndex;

    @Override
    public final String toString() {
        // provider, ttl and domainIndex are not part of this text, and the timing and
        // history-count lines carry fixed zero values.
        StringBuilder sb = androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.l(androidx.compose.animation.b_2.l(androidx.compose.animation.b_2.l(androidx.compose.animation.b_2.q(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.q(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.q(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.q(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.q(new StringBuilder("域名:"),
                this.domain, "\n"), "运营商ID:"), this.operatorId, "\n"), "域名解析类型："), this.resolveType, "\n"),
                "域名解析的IP："), this.ip, "\n"),
                "域名解析数据记录类型：type= "), this.recordType, "\n"),
                "域名解析耗时时间：0.0μs\n"),
                "域名历史成功次数：0次\n"),
                "域名历史失败次数：0次\n"),
                "域名最后查询时间：");
        // lookupTime is an int widened to long and read by Date as milliseconds since the epoch,
        // so 1000 formats as one second past 1970-01-01 00:00:00 in the chosen zone.
        long time = this.lookupTime;
        Date date = new Date(time);
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(true, 0)));
        TimeZone.getDefault().getDisplayName(true, 0);
        String format = simpleDateFormat.format(date);
        sb.append(format);
        sb.append("\n");
        String sb2 = sb.toString();
        // A null or empty servers list adds nothing and null entries are skipped; iterating the
        // copy-on-write list walks a snapshot, so concurrent edits cannot throw here.
        if (this.servers != null && this.servers.size() > 0) {
            Iterator<ServerInfo> it = this.servers.iterator();
            while (it.hasNext()) {
                ServerInfo next = it.next();
                if (next != null) {
                    sb2 = androidx.compose.ui.input.pointer.a_2.p(sb2, "-- ").append(next.toString()).toString();
                }
            }
        }
        return androidx.compose.animation.b_2.l(sb2, "------------------------------------------------------\n\n");
    }
}
