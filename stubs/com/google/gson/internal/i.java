// Stand-in for an R8-merged comparator that SDK code names com.google.gson.internal.i: kind 6 orders the Ali
// HTTPDNS SDK's servers by round-trip time, fastest first.
package com.google.gson.internal;

import java.util.Comparator;

import net.zalrorix.ServerInfo;

public final class i implements Comparator<ServerInfo> {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ServerInfo first, ServerInfo second) {
        return Float.compare(first.rtt, second.rtt);
    }
}
