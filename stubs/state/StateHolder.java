// Stand-in for an SDK on/off state holder (not served).
package state;

public class StateHolder {
    public State state = State.DISABLED;

    public void update(State state) {
        this.state = state;
    }
}
