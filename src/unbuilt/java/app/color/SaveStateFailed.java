package app.color;

public final class SaveStateFailed extends com.facebook.appevents.g {
    /**
     * Shared save state; any SaveStateFailed equals it.
     */
    public static final SaveStateFailed INSTANCE = new SaveStateFailed();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveStateFailed) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 1067044654;
    }

    @Override
    public String toString() {
        return "SaveFailed";
    }
}
