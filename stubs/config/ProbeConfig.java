// Stand-in for the Ali HTTPDNS SDK's probe settings (renamed in the tree): the port every server is probed on.
package config;

public final class ProbeConfig {
    public static final int PORT = 80;

    private ProbeConfig() {
    }
}
