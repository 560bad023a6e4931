// Stand-in for the IAB VAST library's ad request (renamed in the tree): the state of the view showing it.
package vast;

import holder.StateHolder;

public class VastAdRequest {
    public StateHolder viewState;
}
