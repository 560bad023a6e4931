// Stand-in for Google Mobile Ads' content fetch task (obfuscated name kept): its settings, store and the count
// of a view tree's text and image views.
package com.google.android.gms.internal.ads;

import android.view.View;

import app.render.BadgeDrawable;

public class zzbbm {
    public String o;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public boolean q;
    public zzbbd f = new zzbbd();

    public BadgeDrawable a(View view, zzbbc content) {
        return new BadgeDrawable();
    }
}
