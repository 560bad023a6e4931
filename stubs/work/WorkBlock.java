// Stand-in for an SDK work block (not served).
package work;

public interface WorkBlock {
    void run();
}
