// Stand-in for DivKit's array-variable mutation helper (renamed in the tree; DivKit is not built here).
package arrays

import android.util.Log
import app.ui.ArrayInsertion
import com.yandex.div.core.view2.Div2View
import org.json.JSONArray
import variables.Variable

class ArrayMutationHandler {
    companion object {
        @JvmStatic
        fun sizeOf(variable: Variable): Int = (variable.value as? JSONArray)?.length() ?: 0

        @JvmStatic
        fun reportIndexOutOfBounds(handler: ArrayMutationHandler, variable: Variable, index: Int, view: Div2View) {
            Log.w("Div", "Index out of bound ($index) for mutation of array '${variable.name}' of size ${sizeOf(variable)}")
        }

        @JvmStatic
        fun mutate(handler: ArrayMutationHandler, variable: Variable, insertion: ArrayInsertion) {
            val old = variable.value as? JSONArray ?: JSONArray()
            val updated = JSONArray()
            for (i in 0 until old.length()) {
                if (i == insertion.index) updated.put(insertion.value)
                updated.put(old.get(i))
            }
            if (insertion.index == old.length()) updated.put(insertion.value)
            variable.value = updated
        }
    }
}
