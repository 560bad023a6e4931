// Stand-in for a Firebase sessions internal (not served).
package sessions;

public class SessionEvent {
}
