// Stand-in for a Media3 subtitle interface that R8 named subtitle.cues.f_2 (not served).
package subtitle.cues;

import java.util.List;

public interface f_2 {
    List<?> b();

    boolean c();
}
