// Stand-in for an SDK callback key (not served).
package callbacks;

public class CallbackTag {
}
