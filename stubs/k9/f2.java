// Stand-in for a Media3/ExoPlayer internal that R8 named k9.f2 (a timeline window; not served).
package k9;

public class f2 {
    public long p = -9223372036854775807L;
    public boolean j;
    public boolean k;

    public boolean a() {
        return false;
    }
}
