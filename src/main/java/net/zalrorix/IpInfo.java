/*
 * Holds one resolved address with its type and ttl; toString prints ip, ttl and type on separate
 * labeled lines under a header.
 */
package net.zalrorix;

public final class IpInfo {
    public String ip = "";
    public String type = "";
    public int ttl = 0;

    @Override
    public final String toString() {
        StringBuilder sb = androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.q(new StringBuilder("IP class \nip:"),
                this.ip, "\n"), "ttl:");
        return androidx.compose.animation.b_2.q(androidx.compose.ui.input.pointer.a_2.p(androidx.compose.animation.b_2.j(this.ttl,
                "\n", sb), "type:"), this.type, "\n");
    }
}
