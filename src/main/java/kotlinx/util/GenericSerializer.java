/*
 * Serializer type that also exposes the serializers for its children and its type parameters.
 */
package kotlinx.util;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
