/*
 * Copies the app's drawable resource ids from the generated R class into public static int fields,
 * grouped only by name prefix: numbered gift images, icon_ and img_ images, star and switch parts,
 * and tab icons. Each value is read from R when the class is first initialized. After that,
 * callers pass these ints to whatever API loads a drawable by resource id. The class adds no
 * lookup logic: one field per id.
 */
package app.dimen;

import com.melnelia.housecolor.R;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated directly, and the
 * static fields are its whole interface. The fields are not final, so they are not compile-time
 * constants: they cannot serve as switch case labels or annotation values, and an assignment to
 * one changes the id every later reader gets.
 */
public abstract class DrawableRes {
    /**
     * Each initializer names an R field directly, so renaming or deleting the drawable file
     * removes that R field and this line stops compiling. Adding a drawable likewise needs a
     * matching line here before callers can reach it through this class.
     */
    public static int color_loading_thumb_mask = R.drawable.color_loading_thumb_mask;
    public static int compose_views_refresh_arrow = R.drawable.compose_views_refresh_arrow;
    public static int compose_views_refresh_loading = R.drawable.compose_views_refresh_loading;
    public static int default_error = R.drawable.default_error;
    /**
     * gift_00 through gift_34 give 35 fields with two-digit zero-padded suffixes. They are
     * separate fields, not an array, so code that picks one by number must map the number itself;
     * turning 7 into a name gives gift_07, not gift_7. The R ids need not be consecutive, so
     * adding 5 to gift_00's id is not a way to reach gift_05.
     */
    public static int gift_00 = R.drawable.gift_00;
    public static int gift_01 = R.drawable.gift_01;
    public static int gift_02 = R.drawable.gift_02;
    public static int gift_03 = R.drawable.gift_03;
    public static int gift_04 = R.drawable.gift_04;
    public static int gift_05 = R.drawable.gift_05;
    public static int gift_06 = R.drawable.gift_06;
    public static int gift_07 = R.drawable.gift_07;
    public static int gift_08 = R.drawable.gift_08;
    public static int gift_09 = R.drawable.gift_09;
    public static int gift_10 = R.drawable.gift_10;
    public static int gift_11 = R.drawable.gift_11;
    public static int gift_12 = R.drawable.gift_12;
    public static int gift_13 = R.drawable.gift_13;
    public static int gift_14 = R.drawable.gift_14;
    public static int gift_15 = R.drawable.gift_15;
    public static int gift_16 = R.drawable.gift_16;
    public static int gift_17 = R.drawable.gift_17;
    public static int gift_18 = R.drawable.gift_18;
    public static int gift_19 = R.drawable.gift_19;
    public static int gift_20 = R.drawable.gift_20;
    public static int gift_21 = R.drawable.gift_21;
    public static int gift_22 = R.drawable.gift_22;
    public static int gift_23 = R.drawable.gift_23;
    public static int gift_24 = R.drawable.gift_24;
    public static int gift_25 = R.drawable.gift_25;
    public static int gift_26 = R.drawable.gift_26;
    public static int gift_27 = R.drawable.gift_27;
    public static int gift_28 = R.drawable.gift_28;
    public static int gift_29 = R.drawable.gift_29;
    public static int gift_30 = R.drawable.gift_30;
    public static int gift_31 = R.drawable.gift_31;
    public static int gift_32 = R.drawable.gift_32;
    public static int gift_33 = R.drawable.gift_33;
    public static int gift_34 = R.drawable.gift_34;
    /**
     * A field named ic_launcher_background also exists in ColorRes, and ic_launcher_foreground
     * also exists in MipmapRes. They are different resource types, so each holds a different id,
     * and the class a caller names decides which resource it gets.
     */
    public static int ic_launcher_background = R.drawable.ic_launcher_background;
    public static int ic_launcher_foreground = R.drawable.ic_launcher_foreground;
    /**
     * The icon_ fields run alphabetically, not by screen. Related ids such as icon_download_done
     * and icon_download_fail, or icon_share and its six suffixed variants, sit together only
     * because their names share a prefix; nothing here links them.
     */
    public static int icon_auto_select_color = R.drawable.icon_auto_select_color;
    public static int icon_back = R.drawable.icon_back;
    public static int icon_button_video = R.drawable.icon_button_video;
    public static int icon_circle_button = R.drawable.icon_circle_button;
    public static int icon_close = R.drawable.icon_close;
    public static int icon_color_store = R.drawable.icon_color_store;
    public static int icon_completed_replay = R.drawable.icon_completed_replay;
    public static int icon_daily_day = R.drawable.icon_daily_day;
    public static int icon_delete = R.drawable.icon_delete;
    public static int icon_download_done = R.drawable.icon_download_done;
    public static int icon_download_fail = R.drawable.icon_download_fail;
    public static int icon_download_image = R.drawable.icon_download_image;
    public static int icon_download_video = R.drawable.icon_download_video;
    public static int icon_fill_animation = R.drawable.icon_fill_animation;
    public static int icon_gift = R.drawable.icon_gift;
    public static int icon_gift_dot = R.drawable.icon_gift_dot;
    public static int icon_highlighted_areas = R.drawable.icon_highlighted_areas;
    public static int icon_hot = R.drawable.icon_hot;
    public static int icon_into = R.drawable.icon_into;
    public static int icon_new = R.drawable.icon_new;
    public static int icon_play = R.drawable.icon_play;
    public static int icon_premium_best_deal = R.drawable.icon_premium_best_deal;
    public static int icon_premium_no_ads = R.drawable.icon_premium_no_ads;
    public static int icon_premium_no_watermarks = R.drawable.icon_premium_no_watermarks;
    public static int icon_premium_popular = R.drawable.icon_premium_popular;
    public static int icon_premium_tips = R.drawable.icon_premium_tips;
    public static int icon_privacy_policy = R.drawable.icon_privacy_policy;
    public static int icon_progress = R.drawable.icon_progress;
    public static int icon_progress_complete = R.drawable.icon_progress_complete;
    public static int icon_remove_watermark = R.drawable.icon_remove_watermark;
    public static int icon_replay = R.drawable.icon_replay;
    public static int icon_restore = R.drawable.icon_restore;
    public static int icon_save = R.drawable.icon_save;
    public static int icon_setting = R.drawable.icon_setting;
    public static int icon_setting_bg = R.drawable.icon_setting_bg;
    public static int icon_share = R.drawable.icon_share;
    public static int icon_share_close = R.drawable.icon_share_close;
    public static int icon_share_finished = R.drawable.icon_share_finished;
    public static int icon_share_image = R.drawable.icon_share_image;
    public static int icon_share_video = R.drawable.icon_share_video;
    public static int icon_share_video_ad = R.drawable.icon_share_video_ad;
    public static int icon_share_video_hd = R.drawable.icon_share_video_hd;
    public static int icon_sound = R.drawable.icon_sound;
    public static int icon_special = R.drawable.icon_special;
    public static int icon_stop = R.drawable.icon_stop;
    public static int icon_store = R.drawable.icon_store;
    public static int icon_store_tips = R.drawable.icon_store_tips;
    public static int icon_terms_of_service = R.drawable.icon_terms_of_service;
    public static int icon_tip_dot = R.drawable.icon_tip_dot;
    public static int icon_tip_x2 = R.drawable.icon_tip_x2;
    public static int icon_tips = R.drawable.icon_tips;
    public static int icon_tips_big = R.drawable.icon_tips_big;
    public static int icon_tips_light = R.drawable.icon_tips_light;
    public static int icon_vibration = R.drawable.icon_vibration;
    public static int icon_watermark_close = R.drawable.icon_watermark_close;
    public static int icon_zoom = R.drawable.icon_zoom;
    /**
     * The img_ fields also follow name order. Related images are grouped only by a shared middle
     * word, such as the three img_library_ entries or the two img_month_ sides.
     */
    public static int img_area_selected = R.drawable.img_area_selected;
    public static int img_color_loading = R.drawable.img_color_loading;
    public static int img_color_progress = R.drawable.img_color_progress;
    public static int img_color_setting_bg = R.drawable.img_color_setting_bg;
    public static int img_completed_border = R.drawable.img_completed_border;
    public static int img_daily_head = R.drawable.img_daily_head;
    public static int img_daily_play_button = R.drawable.img_daily_play_button;
    public static int img_dialog_bg = R.drawable.img_dialog_bg;
    public static int img_finished_frame = R.drawable.img_finished_frame;
    public static int img_gallery_empty_button = R.drawable.img_gallery_empty_button;
    public static int img_guide_arrow = R.drawable.img_guide_arrow;
    public static int img_guide_finger = R.drawable.img_guide_finger;
    public static int img_library_head = R.drawable.img_library_head;
    public static int img_library_title = R.drawable.img_library_title;
    public static int img_library_top = R.drawable.img_library_top;
    public static int img_month_left = R.drawable.img_month_left;
    public static int img_month_right = R.drawable.img_month_right;
    public static int img_my_gallery_empty = R.drawable.img_my_gallery_empty;
    public static int img_my_gallery_tab_left = R.drawable.img_my_gallery_tab_left;
    public static int img_my_gallery_tab_right = R.drawable.img_my_gallery_tab_right;
    public static int img_not_more_data = R.drawable.img_not_more_data;
    public static int img_paint_error = R.drawable.img_paint_error;
    public static int img_paint_loading = R.drawable.img_paint_loading;
    /**
     * img_premium_scroll_1 to img_premium_scroll_8 start at 1 without padding, unlike the gift
     * series. A zero-based index i therefore maps to img_premium_scroll_(i+1): index 0 gives
     * img_premium_scroll_1 and index 7 gives img_premium_scroll_8.
     */
    public static int img_premium_scroll_1 = R.drawable.img_premium_scroll_1;
    public static int img_premium_scroll_2 = R.drawable.img_premium_scroll_2;
    public static int img_premium_scroll_3 = R.drawable.img_premium_scroll_3;
    public static int img_premium_scroll_4 = R.drawable.img_premium_scroll_4;
    public static int img_premium_scroll_5 = R.drawable.img_premium_scroll_5;
    public static int img_premium_scroll_6 = R.drawable.img_premium_scroll_6;
    public static int img_premium_scroll_7 = R.drawable.img_premium_scroll_7;
    public static int img_premium_scroll_8 = R.drawable.img_premium_scroll_8;
    public static int img_rating = R.drawable.img_rating;
    public static int img_shadow_border = R.drawable.img_shadow_border;
    public static int img_splash_bg = R.drawable.img_splash_bg;
    public static int img_splash_icon = R.drawable.img_splash_icon;
    public static int img_splash_logo = R.drawable.img_splash_logo;
    /**
     * There are two parallel series of five, img_star_def_N and img_star_selected_N, with N from 1
     * to 5. The def and selected forms with the same N are the pair that belong together, and
     * adding a sixth star needs a line in both series.
     */
    public static int img_star_def_1 = R.drawable.img_star_def_1;
    public static int img_star_def_2 = R.drawable.img_star_def_2;
    public static int img_star_def_3 = R.drawable.img_star_def_3;
    public static int img_star_def_4 = R.drawable.img_star_def_4;
    public static int img_star_def_5 = R.drawable.img_star_def_5;
    public static int img_star_selected_1 = R.drawable.img_star_selected_1;
    public static int img_star_selected_2 = R.drawable.img_star_selected_2;
    public static int img_star_selected_3 = R.drawable.img_star_selected_3;
    public static int img_star_selected_4 = R.drawable.img_star_selected_4;
    public static int img_star_selected_5 = R.drawable.img_star_selected_5;
    public static int img_subscribe = R.drawable.img_subscribe;
    public static int img_subscribe_button_selected = R.drawable.img_subscribe_button_selected;
    public static int img_subscribe_button_unselected = R.drawable.img_subscribe_button_unselected;
    /**
     * The thumb is a single id while the track comes as an _on/_off pair. Any state change of the
     * switch image is expressed through the track fields.
     */
    public static int img_switch_thumb = R.drawable.img_switch_thumb;
    public static int img_switch_track_off = R.drawable.img_switch_track_off;
    public static int img_switch_track_on = R.drawable.img_switch_track_on;
    public static int img_tip_progress = R.drawable.img_tip_progress;
    public static int img_watermark = R.drawable.img_watermark;
    public static int mraid_close = R.drawable.mraid_close;
    /**
     * Three tabs each have a _def and a _selected id, paired by the middle word: daily, library or
     * my_gallery. Adding a tab needs both forms here, and each form needs its own drawable file.
     */
    public static int tab_icon_daily_def = R.drawable.tab_icon_daily_def;
    public static int tab_icon_daily_selected = R.drawable.tab_icon_daily_selected;
    public static int tab_icon_library_def = R.drawable.tab_icon_library_def;
    public static int tab_icon_library_selected = R.drawable.tab_icon_library_selected;
    public static int tab_icon_my_gallery_def = R.drawable.tab_icon_my_gallery_def;
    public static int tab_icon_my_gallery_selected = R.drawable.tab_icon_my_gallery_selected;
}
