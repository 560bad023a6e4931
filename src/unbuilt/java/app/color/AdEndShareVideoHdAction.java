package app.color;

public final class AdEndShareVideoHdAction extends com.facebook.appevents.i {
    /**
     * Shared action. It passes the same constructor argument as every other action here.
     */
    public static final AdEndShareVideoHdAction INSTANCE = new AdEndShareVideoHdAction(10);

    public AdEndShareVideoHdAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof AdEndShareVideoHdAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return 62580692;
    }

    @Override
    public String toString() {
        return "AdEndShareVideoHd";
    }
}
