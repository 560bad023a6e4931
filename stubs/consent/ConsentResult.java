// Stand-in for the UMP consent SDK (not served).
package consent;

public class ConsentResult {
    public final Object information;

    public ConsentResult(Object information) {
        this.information = information;
    }
}
