// Stand-in for a Media3/ExoPlayer internal that R8 named k9.j0_2 (illegal seek position; not served).
package k9;

public class j0_2 extends IllegalStateException {
}
