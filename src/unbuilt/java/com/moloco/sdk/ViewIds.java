package com.moloco.sdk;

public abstract class ViewIds {
    public static int moloco_fullscreen_ad_view_id = R.id.moloco_fullscreen_ad_view_id;
}
