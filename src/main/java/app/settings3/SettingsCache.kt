/*
 * Keeps settings in one shared map and returns a value only when its runtime type matches the
 * requested class.
 */
package app.settings3

// Simple in-memory settings cache
object SettingsCache {
    @JvmField
    val values = HashMap<String, Any?>()

    @Synchronized
    operator fun get(key: String, type: Class<*>): Any?
    {
        if (values.containsKey(key))
        {
            val value = values[key]

            if (value != null)
            {
                // Make sure that the requested type is same with storage type
                if ((value is Long       && Long::class.javaPrimitiveType == type) ||
                    (value is Float      && Float::class.javaPrimitiveType == type) ||
                    (value is Boolean    && Boolean::class.javaPrimitiveType == type) ||
                    (value is Int        && Int::class.javaPrimitiveType == type) ||
                    (value is String     && String::class.java == type) ||
                    value.javaClass      == type)
                {
                    return value
                }
                throw(IllegalArgumentException("Default and storage type are not same"))
            }
        }
        return null
    }
}
