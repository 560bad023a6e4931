/*
 * Re-exposes one view id from the imported R class as a static field.
 */
package com.moloco.sdk;

import com.melnelia.housecolor.R;

public abstract class ViewIds {
    public static int moloco_fullscreen_ad_view_id = R.id.moloco_fullscreen_ad_view_id;
}
