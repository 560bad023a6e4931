package app.image2;

import java.util.HashMap;

public abstract class ApiConstants {
    /**
     * Single shared instance, created when the class first loads: each thread's cache of date
     * formats by pattern.
     */
    public static final ThreadLocal<Object> resultCallbacks = new ThreadLocal<Object>() {
        @Override
        protected Object initialValue() {
            return new HashMap<String, Object>();
        }
    };
}
