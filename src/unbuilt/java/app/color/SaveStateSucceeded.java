package app.color;

public final class SaveStateSucceeded extends com.facebook.appevents.g {
    /**
     * Shared save state; any SaveStateSucceeded equals it.
     */
    public static final SaveStateSucceeded INSTANCE = new SaveStateSucceeded();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveStateSucceeded) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2061934223;
    }

    @Override
    public String toString() {
        // The text differs from the class name, so match on the type, not this string.
        return "SaveSucceed";
    }
}
