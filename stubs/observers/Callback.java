// Stand-in for the DivKit callback interface that observers/Listener.java extends (the SDK is not
// available here); it has no members that the code calls.
package observers;

public interface Callback {
}
