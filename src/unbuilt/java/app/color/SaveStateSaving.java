package app.color;

public final class SaveStateSaving extends com.facebook.appevents.g {
    /**
     * Shared save state; any SaveStateSaving equals it.
     */
    public static final SaveStateSaving INSTANCE = new SaveStateSaving();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveStateSaving) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -1150256114;
    }

    @Override
    public String toString() {
        return "Saving";
    }
}
