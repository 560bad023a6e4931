// Stand-in for the Ali HTTPDNS SDK's task id source (renamed in the tree): one shared instance.
package executor;

public final class IdGenerator {
    private static final IdGenerator instance = new IdGenerator();

    public static IdGenerator getInstance() {
        return instance;
    }
}
