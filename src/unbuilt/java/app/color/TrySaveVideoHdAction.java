package app.color;

public final class TrySaveVideoHdAction extends com.facebook.appevents.i {
    /**
     * Shared action; any TrySaveVideoHdAction equals it.
     */
    public static final TrySaveVideoHdAction INSTANCE = new TrySaveVideoHdAction(10);

    public TrySaveVideoHdAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof TrySaveVideoHdAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -426988453;
    }

    @Override
    public String toString() {
        return "TrySaveVideoHd";
    }
}
