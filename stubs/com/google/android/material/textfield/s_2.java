// Stand-in for a Material Components end-icon delegate (obfuscated name kept): its text watcher (d).
package com.google.android.material.textfield;

public class s_2 {
    public j d;
}
