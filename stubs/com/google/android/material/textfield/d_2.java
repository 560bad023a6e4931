// Stand-in for a Material Components end-icon delegate holder (obfuscated name kept): the delegate (b).
package com.google.android.material.textfield;

public class d_2 {
    public Object b;
}
