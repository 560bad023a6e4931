/*
 * Immutable wrapper carrying one serializer, which is set once in the constructor.
 */
package kotlinx.util;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
