// Stand-in for a Firebase Crashlytics internal (not served under this name) (the settings controller, named c0_2 by R8).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class c0_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object g;
    public Object h;
    public Object j;
    public Object k;
}
