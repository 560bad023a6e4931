/*
 * Asks the feature runner to classify the given string with the integrity-detection model and
 * reports whether the returned label differs from "none". CrashReporter gates the call: a tracked
 * instance returns false at once. Errors thrown during detection are reported to CrashReporter
 * rather than propagated.
 */
package app.integrity;

import app.crash.CrashReporter;
import app.startup.FeatureRunner;
import app.startup.FeatureType;

public final class IntegrityDetector {

    public static boolean enabled;

    public static boolean initialized;
    public static final IntegrityDetector INSTANCE = new IntegrityDetector();

    // Runs the integrity model on the text; any label other than "none" counts as detected.
    public final boolean detect(String pkg) {
        String str;
        boolean detected;
        // Checked once before the try and again inside it.
        if (CrashReporter.isTracked(this)) {
            return false;
        }
        try {
            if (CrashReporter.isTracked(this)) {
                str = null;
            } else {
                try {
                    // The model input is one row of 30 zeros, so only the string argument varies
                    // between calls.
                    float[] features = new float[30];
                    for (int i = 0; i < 30; i++) {
                        features[i] = 0.0f;
                    }
                    FeatureRunner featureRunner = FeatureRunner.INSTANCE;
                    String[] results = FeatureRunner.execute(FeatureType.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{pkg});
                    // A null result array or a null first label both become "none", which yields
                    // false.
                    if (results != null) {
                        str = results[0];
                        if (str == null) {
                            str = "none";
                        }
                    } else {
                        str = "none";
                    }
                } catch (Throwable t) {
                    try {
                        CrashReporter.reportCrash(this, t);
                        str = null;
                    } catch (Throwable reportError) {
                        CrashReporter.reportCrash(this, reportError);
                        // If reporting itself fails, that error is reported too and detect returns
                        // false.
                        return false;
                    }
                }
            }
            detected = !"none".equals(str);
            return detected;
        } catch (Throwable error) {
            CrashReporter.reportCrash(this, error);
            return false;
        }
    }
}
