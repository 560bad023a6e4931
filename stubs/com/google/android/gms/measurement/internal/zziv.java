// Stand-in for Firebase Analytics' measurement service (obfuscated name kept): flags, stored trigger
// registrations and its log; Firebase Analytics is not in the build.
package com.google.android.gms.measurement.internal;

import android.util.Log;
import android.util.SparseArray;

public class zziv {
    public boolean h;
    public int i;
    private final Registrations registrations = new Registrations();

    public void zzt() {
    }

    public Config zze() {
        return new Config();
    }

    public Registrations zzk() {
        return registrations;
    }

    public Logger zzj() {
        return new Logger();
    }

    public void l() {
    }

    public static class Config {
        public boolean zza(Object flag) {
            return false;
        }
    }

    public static class Registrations {
        private SparseArray registrations = new SparseArray();

        public SparseArray e() {
            return registrations;
        }

        public void a(SparseArray registrations) {
            this.registrations = registrations;
        }
    }

    public static class Logger {
        public Logger zzc() {
            return this;
        }

        public void zza(String message, Object value) {
            Log.d("FA", message + " " + value);
        }
    }
}
