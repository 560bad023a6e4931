// Stand-in for a Media3 player part as the BidMachine SDK names it (k0_2): d0_2 kind 1 reads its value.
package io.bidmachine.media3.exoplayer;

public class k0_2 {
    public Object value;

    public static Object a(k0_2 part) {
        return part.value;
    }
}
