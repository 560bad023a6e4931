// Stand-in for the Moloco MRAID renderer host (renamed in the tree): hands it a bridge command.
package renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2;

public class AdRendererHost {
    public static void dispatchCommand(AdRendererHost host, c0_2 command) {
    }
}
