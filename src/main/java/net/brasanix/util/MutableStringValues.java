/*
 * Mutable collection of names, each mapped to several string values.
 */
package net.brasanix.util;

import java.util.Set;

public interface MutableStringValues {
    void appendAll(String name, Iterable values);

    Set entries();

    boolean isEmpty();

    void clear();
}
