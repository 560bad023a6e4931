package app.color;

public final class ShareImageAction extends com.facebook.appevents.i {
    /**
     * Shared action; any ShareImageAction equals it.
     */
    public static final ShareImageAction INSTANCE = new ShareImageAction(10);

    public ShareImageAction(int i1) {
        super(i1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof ShareImageAction) ? false : true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals.
        return -1715263176;
    }

    @Override
    public String toString() {
        return "ShareImage";
    }
}
