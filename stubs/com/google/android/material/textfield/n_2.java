// Stand-in for Material Components' dropdown end-icon delegate (obfuscated name kept): popup state and watcher.
package com.google.android.material.textfield;

public class n_2 {
    public boolean i;
    public j d;

    public void g(boolean showing) {
        i = showing;
    }
}
