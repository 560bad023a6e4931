package app.color;

public final class SaveStateNone extends com.facebook.appevents.g {
    /**
     * Shared save state; any SaveStateNone equals it.
     */
    public static final SaveStateNone INSTANCE = new SaveStateNone();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveStateNone) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -269488820;
    }

    @Override
    public String toString() {
        return "None";
    }
}
