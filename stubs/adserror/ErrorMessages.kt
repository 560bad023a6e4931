// Stand-in for an ad SDK's error message formatter (renamed in the tree): the key with the bundle's values.
package adserror

import android.os.Bundle

object ErrorMessages {
    @JvmStatic
    fun format(params: Bundle, key: String): String? {
        if (key.isEmpty()) return null
        return key + params.keySet().sorted().joinToString("") { " $it=${params.get(it)}" }
    }
}
