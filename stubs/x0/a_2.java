// Stand-in for an R8-merged SDK value holder that the code names x0.a_2 (not served).
package x0;

public interface a_2 {
    boolean c();
}
