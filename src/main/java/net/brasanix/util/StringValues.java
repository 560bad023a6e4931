/*
 * Read-only map from names to lists of string values, with single-value and all-values lookup and
 * a two-argument iteration callback.
 */
package net.brasanix.util;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface StringValues {
    boolean d();

    Set<java.util.Map.Entry<String, List<String>>> entries();

    void forEach(Function2 action);

    List getAll(String name);

    String get(String name);

    boolean isEmpty();

    Set names();
}
