// Stand-in for the ads SDK's toString helper (obfuscated name kept): "Name{v1, v2}".
package com.google.android.gms.internal.ads;

public class zzfxy {
    private final StringBuilder values = new StringBuilder();
    private final String name;

    public zzfxy(String name) {
        this.name = name;
    }

    public zzfxy zza(Object value) {
        if (values.length() > 0) {
            values.append(", ");
        }
        values.append(value);
        return this;
    }

    @Override
    public String toString() {
        return name + "{" + values + "}";
    }
}
