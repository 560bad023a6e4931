/*
 * Copies string resource ids from the generated R class into public static int fields. By name
 * they cover dialogs, settings, premium plans, two sets of month names, and configuration entries
 * such as the google_ and gcm_ strings. The fields hold ids, not text: callers still resolve each
 * one through the platform's resource lookup, which returns the string for the current locale.
 * Values are read from R once, when the class is first initialized.
 */
package app.dimen;

import com.melnelia.housecolor.R;

/**
 * No text lives here, so changing a translation only touches the resource files. A field changes
 * only when a string is added, renamed or removed, and a removal breaks the matching initializer
 * at compile time.
 */
public abstract class StringRes {
    public static int ad_not_loaded = R.string.ad_not_loaded;
    public static int app_name = R.string.app_name;
    /**
     * Configuration strings like this one, and the google_, gcm_ and project_id entries, are
     * exposed exactly like user text. Reading one returns its stored string, and nothing in this
     * class marks them apart.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = R.string.com_google_firebase_crashlytics_mapping_file_id;

    public static int complete_replay = R.string.complete_replay;
    public static int complete_save = R.string.complete_save;
    public static int complete_share = R.string.complete_share;

    public static int completed_number_of_pieces = R.string.completed_number_of_pieces;
    public static int completed_picture = R.string.completed_picture;
    public static int daily = R.string.daily;

    /**
     * The dialog_ fields group by dialog through their second word: color, delete, download, gift,
     * rating, remove_watermark or replay. Most come as title, content and button ids, and each new
     * dialog string needs its own line here.
     */
    public static int dialog_color_cancel = R.string.dialog_color_cancel;
    public static int dialog_color_exit = R.string.dialog_color_exit;
    public static int dialog_color_label = R.string.dialog_color_label;

    public static int dialog_color_tips_first = R.string.dialog_color_tips_first;
    public static int dialog_color_tips_last = R.string.dialog_color_tips_last;
    public static int dialog_color_title = R.string.dialog_color_title;
    public static int dialog_continue_button = R.string.dialog_continue_button;

    public static int dialog_delete_button = R.string.dialog_delete_button;
    public static int dialog_delete_content = R.string.dialog_delete_content;
    public static int dialog_delete_title = R.string.dialog_delete_title;

    /**
     * The plain and _hd video download texts are separate ids, so each choice can carry its own
     * wording in every locale.
     */
    public static int dialog_download_image = R.string.dialog_download_image;
    public static int dialog_download_saving = R.string.dialog_download_saving;
    public static int dialog_download_video = R.string.dialog_download_video;
    public static int dialog_download_video_hd = R.string.dialog_download_video_hd;
    public static int dialog_gift_content = R.string.dialog_gift_content;
    public static int dialog_gift_reward = R.string.dialog_gift_reward;
    public static int dialog_gift_title = R.string.dialog_gift_title;
    public static int dialog_rating_title = R.string.dialog_rating_title;
    public static int dialog_remove_watermark_content = R.string.dialog_remove_watermark_content;
    public static int dialog_remove_watermark_title = R.string.dialog_remove_watermark_title;
    public static int dialog_remove_watermark_watch = R.string.dialog_remove_watermark_watch;

    public static int dialog_replay_button = R.string.dialog_replay_button;
    public static int dialog_replay_content = R.string.dialog_replay_content;
    public static int dialog_replay_title = R.string.dialog_replay_title;
    /**
     * error_retry and retry are distinct ids, so the two can differ per locale even if they read
     * the same in one language.
     */
    public static int error_retry = R.string.error_retry;
    public static int exit_app_tips = R.string.exit_app_tips;
    public static int finished = R.string.finished;
    public static int gcm_defaultSenderId = R.string.gcm_defaultSenderId;
    public static int google_api_key = R.string.google_api_key;
    public static int google_app_id = R.string.google_app_id;
    public static int google_crash_reporting_api_key = R.string.google_crash_reporting_api_key;
    public static int google_storage_bucket = R.string.google_storage_bucket;
    public static int guide_group_tips = R.string.guide_group_tips;
    public static int guide_long_press = R.string.guide_long_press;
    public static int guide_repeat_hint = R.string.guide_repeat_hint;
    public static int image_save_failed = R.string.image_save_failed;
    public static int image_save_success = R.string.image_save_success;
    public static int library = R.string.library;
    public static int load_error_tips = R.string.load_error_tips;
    /**
     * month_1 to month_12 are listed in name order, so month_10 to month_12 come before month_2;
     * read the suffix, not the position. Suffixes start at 1 and there is no month_0, so a
     * zero-based month such as java.util.Calendar.MONTH must be incremented first: a value of 9
     * maps to month_10. MonthRes.months is a separate array resource, and nothing here ties its
     * entries to these fields.
     */
    public static int month_1 = R.string.month_1;
    public static int month_10 = R.string.month_10;
    public static int month_11 = R.string.month_11;
    public static int month_12 = R.string.month_12;

    public static int month_2 = R.string.month_2;
    public static int month_3 = R.string.month_3;
    public static int month_4 = R.string.month_4;
    public static int month_5 = R.string.month_5;
    public static int month_6 = R.string.month_6;
    public static int month_7 = R.string.month_7;
    public static int month_8 = R.string.month_8;
    public static int month_9 = R.string.month_9;

    public static int my_gallery = R.string.my_gallery;

    /**
     * The two empty-state tips are split by gallery list, finished and in progress. A caller must
     * choose the id matching the list that is empty.
     */
    public static int my_gallery_finished_empty_tips = R.string.my_gallery_finished_empty_tips;

    public static int my_gallery_in_progress_empty_tips = R.string.my_gallery_in_progress_empty_tips;
    public static int need_permission_tips = R.string.need_permission_tips;
    public static int no_more_data = R.string.no_more_data;
    public static int oops = R.string.oops;
    public static int open = R.string.open;
    public static int premium = R.string.premium;

    /**
     * Three plans (weekly, monthly and yearly) each get a price, a rules and a time string, nine
     * fields in all. A new plan needs three more lines, and renaming a plan touches all three of
     * its ids.
     */
    public static int premium_ads = R.string.premium_ads;
    public static int premium_continue_button = R.string.premium_continue_button;
    public static int premium_hints = R.string.premium_hints;
    public static int premium_price_monthly = R.string.premium_price_monthly;
    public static int premium_price_weekly = R.string.premium_price_weekly;
    public static int premium_price_yearly = R.string.premium_price_yearly;
    public static int premium_rules_monthly = R.string.premium_rules_monthly;
    public static int premium_rules_weekly = R.string.premium_rules_weekly;
    public static int premium_rules_yearly = R.string.premium_rules_yearly;
    public static int premium_time_monthly = R.string.premium_time_monthly;
    public static int premium_time_weekly = R.string.premium_time_weekly;
    public static int premium_time_yearly = R.string.premium_time_yearly;
    public static int premium_watermarks = R.string.premium_watermarks;
    public static int progress = R.string.progress;
    public static int project_id = R.string.project_id;
    public static int restore_failed = R.string.restore_failed;
    public static int restore_success = R.string.restore_success;
    public static int retry = R.string.retry;
    public static int save_cancel_tips = R.string.save_cancel_tips;
    public static int settings = R.string.settings;
    /**
     * Most settings_ fields match an icon in DrawableRes by suffix, such as settings_sound and
     * icon_sound or settings_vibration and icon_vibration, while settings_shadow_continue has no
     * icon. The two classes are linked only by these names.
     */
    public static int settings_auto_select_color = R.string.settings_auto_select_color;
    public static int settings_fill_animation = R.string.settings_fill_animation;
    public static int settings_highlighted_areas = R.string.settings_highlighted_areas;
    public static int settings_privacy_policy = R.string.settings_privacy_policy;
    public static int settings_restore = R.string.settings_restore;
    public static int settings_shadow_continue = R.string.settings_shadow_continue;
    public static int settings_sound = R.string.settings_sound;

    public static int settings_store = R.string.settings_store;
    public static int settings_terms_of_service = R.string.settings_terms_of_service;
    public static int settings_vibration = R.string.settings_vibration;
    public static int share_cancel_tips = R.string.share_cancel_tips;
    public static int share_fail_tips = R.string.share_fail_tips;
    public static int share_success_tips = R.string.share_success_tips;
    public static int sketching = R.string.sketching;
    public static int splash_tips = R.string.splash_tips;
    public static int start_now = R.string.start_now;
    public static int today_day = R.string.today_day;

    /**
     * A second set of twelve month ids, in the same name order and with the same one-based suffix
     * as month_N above. MonthRes.today_months is its own array resource, and this class does not
     * connect the two.
     */
    public static int today_month_1 = R.string.today_month_1;
    public static int today_month_10 = R.string.today_month_10;
    public static int today_month_11 = R.string.today_month_11;
    public static int today_month_12 = R.string.today_month_12;
    public static int today_month_2 = R.string.today_month_2;
    public static int today_month_3 = R.string.today_month_3;
    public static int today_month_4 = R.string.today_month_4;
    public static int today_month_5 = R.string.today_month_5;
    public static int today_month_6 = R.string.today_month_6;
    public static int today_month_7 = R.string.today_month_7;
    public static int today_month_8 = R.string.today_month_8;
    public static int today_month_9 = R.string.today_month_9;

    public static int today_tips = R.string.today_tips;
    /**
     * Success and failure texts come in pairs for images, video, sharing and restore. The image
     * failure id ends in failed and this one in fail, so a name built from a pattern would miss
     * one of them.
     */
    public static int video_save_fail = R.string.video_save_fail;
    public static int video_save_success = R.string.video_save_success;
}
