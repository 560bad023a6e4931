// Stand-in for the Ali HTTPDNS SDK's TCP prober (renamed in the tree): its connect timeout.
package probe;

public class SocketProber {
    public int timeoutMs = 5000;
}
