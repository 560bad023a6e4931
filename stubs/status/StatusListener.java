// Stand-in for an SDK status listener (not served).
package status;

public interface StatusListener {
    void onStatusCode(int code);
}
