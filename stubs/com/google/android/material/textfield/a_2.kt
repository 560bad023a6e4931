// Stand-in for a text watcher class R8 moved into this package (obfuscated name kept).
package com.google.android.material.textfield

import android.text.Editable
import android.text.TextWatcher

class a_2(val view: Any?, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
