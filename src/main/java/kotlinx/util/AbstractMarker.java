/*
 * Empty abstract type with no members; only subclasses can be instantiated.
 */
package kotlinx.util;

public abstract class AbstractMarker {
}
