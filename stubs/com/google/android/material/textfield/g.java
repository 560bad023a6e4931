// Stand-in for a Material Components text field end-icon delegate (obfuscated name kept): its text watcher (d).
package com.google.android.material.textfield;

public class g {
    public a_2 d;
}
