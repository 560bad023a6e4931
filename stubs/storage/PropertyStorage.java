// Stand-in for ThinkingData's property storage (renamed in the tree): stored JSON objects by slot, under a lock.
package storage;

import android.util.SparseArray;

import org.json.JSONObject;

public class PropertyStorage {
    public final Object lock = new Object();
    public final Store store = new Store();

    public static class Store {
        private final SparseArray<JSONObject> slots = new SparseArray<>();

        public synchronized Object get(int slot) {
            JSONObject value = slots.get(slot);
            return value != null ? value : new JSONObject();
        }

        public synchronized void save(int slot, JSONObject value) {
            slots.put(slot, value);
        }
    }
}
