package app.color;

public final class SaveImageAction extends com.facebook.appevents.i {
    /**
     * Shared action; any SaveImageAction equals it.
     */
    public static final SaveImageAction INSTANCE = new SaveImageAction(10);

    public SaveImageAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof SaveImageAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 28062178;
    }

    @Override
    public String toString() {
        return "SaveImage";
    }
}
