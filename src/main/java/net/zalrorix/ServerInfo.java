/*
 * Describes one server endpoint with probe counters; toString produces an indented block of ip,
 * port, expireTime and rtt lines, with the domain-index line always -1.
 */
package net.zalrorix;

public final class ServerInfo {
    public int expireTime;
    public String host;
    public String ip;
    public float rtt;
    public String note;
    public int port;
    /** Probe results, kept as decimal strings. */
    public String successCount = "0";
    public String failureCount = "0";

    @Override
    public final String toString() {
        // host, note and the two counters are not part of the printed block.
        StringBuilder sb = androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.l(androidx.compose.animation.b_2.q(new StringBuilder("*\n-- 服务器ip = "),
                this.ip, "\n"), "-- 域名ID索引 = -1\n"), "-- 服务器端口 = ");
        StringBuilder sb2 = androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.j(this.port, "\n",
                sb), "-- 过期时间 = ");
        // rtt goes through StringBuilder's float form, so 12.5f prints as 12.5.
        return androidx.compose.animation.b_2.l(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.j(this.expireTime,
                "\n", sb2), "-- rtt = ").append(this.rtt).append("\n").toString(), "\n");
    }
}
