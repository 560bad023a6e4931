package app.image2;

import com.google.android.gms.common.api.internal.n0_2;

public abstract class ApiConstants {
    /**
     * Single shared instance, created when the class first loads.
     */
    public static final n0_2 resultCallbacks = new n0_2(9);
}
