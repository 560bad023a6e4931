// Stand-in for a Media3 player component that the BidMachine SDK's supplier d0_2 hands out (kind 2).
package playback;

public interface PlaybackComponent {
}
