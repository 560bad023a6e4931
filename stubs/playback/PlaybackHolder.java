// Stand-in for a Media3 holder whose instance the BidMachine SDK's supplier d0_2 hands out (other kinds).
package playback;

public class PlaybackHolder {
    public Object instance;
}
