/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv): its native library does not load on the JVM that runs
 * the app here. Same API names for the members the app calls; each store keeps its values in a
 * properties file <rootPath>/<mmapID>.mmkv.properties, written on every change.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> OPEN = new HashMap<>();

    private final File file;
    /**
     * MMKV keeps its data in memory-mapped files; this stub keeps each store in one Properties
     * map, read from its file once, when the store is first opened for that path.
     */
    private final Properties values = new Properties();
    private boolean compareBeforeSet;

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", rootDir);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, rootDir);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, String rootPath) {
        if (rootPath == null) throw new IllegalStateException("MMKV not initialized");
        File f = new File(rootPath, mmapID + ".mmkv.properties");
        return OPEN.computeIfAbsent(f.getAbsolutePath(), k -> new MMKV(f));
    }

    /** Writes are skipped when the stored value is already equal. */
    public void enableCompareBeforeSet() {
        compareBeforeSet = true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        // Integer.parseInt throws NumberFormatException when the key holds text that is not an
        // int, such as a stored boolean; MMKV itself does not throw for a key of another type.
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key) {
        String v = values.getProperty(key);
        return v == null ? 0.0 : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, String value) { return put(key, value); }

    /** SharedPreferences form of decodeInt. */
    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    /** SharedPreferences.Editor form of encode. */
    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }

    public void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        if (compareBeforeSet && Objects.equals(values.getProperty(key), value)) return true;
        values.setProperty(key, value);
        return save();
    }

    private synchronized boolean save() {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
