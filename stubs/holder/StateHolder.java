// Stand-in for an SDK state holder (renamed in the tree): its content, detail and flag.
package holder;

public class StateHolder {
    public Object content;
    public Object detail;
    public boolean flag;
}
