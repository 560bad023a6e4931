package app.color;

public final class CancelAction extends com.facebook.appevents.i {
    /**
     * Shared action; any CancelAction equals it.
     */
    public static final CancelAction INSTANCE = new CancelAction(10);

    public CancelAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof CancelAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 308967670;
    }

    @Override
    public String toString() {
        return "Cancel";
    }
}
