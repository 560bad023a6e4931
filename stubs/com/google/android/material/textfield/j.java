// Stand-in for a Material Components text field watcher (obfuscated name kept): its delegate (c).
package com.google.android.material.textfield;

import android.text.Editable;
import android.text.TextWatcher;

public class j implements TextWatcher {
    public Object c;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
