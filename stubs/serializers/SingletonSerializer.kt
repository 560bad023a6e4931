// Stand-in for kotlinx.serialization's ObjectSerializer (library-internal, not reachable from Kotlin code).
package serializers

class SingletonSerializer(val serialName: String, val annotations: List<Annotation>)
