package app.color;

public final class TryShareVideoHdAction extends com.facebook.appevents.i {
    /**
     * Shared action; any TryShareVideoHdAction equals it.
     */
    public static final TryShareVideoHdAction INSTANCE = new TryShareVideoHdAction(10);

    public TryShareVideoHdAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof TryShareVideoHdAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -1404141481;
    }

    @Override
    public String toString() {
        return "TryShareVideoHd";
    }
}
