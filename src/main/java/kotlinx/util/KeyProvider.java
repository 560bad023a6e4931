/*
 * Single-method contract for anything that can report its set of keys.
 */
package kotlinx.util;

import java.util.Set;

public interface KeyProvider {
    Set keys();
}
