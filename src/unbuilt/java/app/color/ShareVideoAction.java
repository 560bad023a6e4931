package app.color;

public final class ShareVideoAction extends com.facebook.appevents.i {
    /**
     * Shared action; any ShareVideoAction equals it.
     */
    public static final ShareVideoAction INSTANCE = new ShareVideoAction(10);

    public ShareVideoAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof ShareVideoAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -1703373736;
    }

    @Override
    public String toString() {
        return "ShareVideo";
    }
}
