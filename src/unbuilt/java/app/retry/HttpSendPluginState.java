package app.retry;

import java.util.ArrayList;

public final class HttpSendPluginState {
    public static final PluginDescriptor sendPhase = new PluginDescriptor(6);
    public static final net.brasanix.util.AttributeName sendKey = new net.brasanix.util.AttributeName("HttpSend");
    /**
     * Starts empty; a plain ArrayList with no synchronization.
     */
    public final ArrayList interceptors = new ArrayList();
}
