// Stand-in for the app's missing native library (libcolor): it holds no hidden values, so every key
// is empty and the callers use what they compute from that; the debug password is absent (null), so
// no input ever matches it.
package com.melnelia.framework.jni;

public final class ColorJNI {
    public static String thinkingDataId() { return ""; }

    public static String thinkingDataUrl() { return ""; }

    public static String appFlyerId() { return ""; }

    public static String signValue() { return ""; }

    public static String zipText() { return ""; }

    public static String debugPassword() { return null; }
}
