// Stand-in for DivKit's soft keyboard helper (renamed in the tree): hides the keyboard from its view.
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardController(val view: View) {
    fun hideKeyboard() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
