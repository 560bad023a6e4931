// Stand-in for Guava's ImmutableList as R8 named it in Media3 (qd.m0_2; not served).
package qd;

import java.util.Collections;
import java.util.List;

public final class m0_2 {
    public static <E> List<E> u(E element) {
        // Keeps a null element; Guava's ImmutableList.of throws NullPointerException.
        return Collections.singletonList(element);
    }
}
