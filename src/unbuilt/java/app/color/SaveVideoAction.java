package app.color;

public final class SaveVideoAction extends com.facebook.appevents.i {
    /**
     * Shared action; any SaveVideoAction equals it.
     */
    public static final SaveVideoAction INSTANCE = new SaveVideoAction(10);

    public SaveVideoAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveVideoAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 39951618;
    }

    @Override
    public String toString() {
        return "SaveVideo";
    }
}
