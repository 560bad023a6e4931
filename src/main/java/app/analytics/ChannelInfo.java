/*
 * Value type with a fixed channel "gp": all ChannelInfo instances are equal to each other, and
 * hashCode and toString return constants to match.
 */
package app.analytics;

public final class ChannelInfo {

    public final String getChannel() {
        return "gp";
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChannelInfo) && "gp".equals("gp");
    }


    @Override
    public final int hashCode() {
        return 3305;
    }


    @Override
    public final String toString() {
        return "ChannelInfo(channel=gp)";
    }
}
