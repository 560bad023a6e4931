// Stand-in for Media3's audio focus manager as the BidMachine SDK names it (d_2): the player's audio focus is not
// managed here, so a focus change that c_2 forwards changes nothing.
package io.bidmachine.media3.exoplayer;

public class d_2 {
    void handlePlatformAudioFocusChange(int focusChange) {
    }
}
