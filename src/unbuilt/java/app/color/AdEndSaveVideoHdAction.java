package app.color;

public final class AdEndSaveVideoHdAction extends com.facebook.appevents.i {
    /**
     * Shared action. It passes the same constructor argument as every other action here.
     */
    public static final AdEndSaveVideoHdAction INSTANCE = new AdEndSaveVideoHdAction(10);

    public AdEndSaveVideoHdAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof AdEndSaveVideoHdAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 174514494;
    }

    @Override
    public String toString() {
        return "AdEndSaveVideoHd";
    }
}
