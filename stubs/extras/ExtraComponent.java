// Stand-in for a Media3 player component that the BidMachine SDK's supplier d0_2 hands out (kind 3).
package extras;

public interface ExtraComponent {
}
