/*
 * Integer IDs for layouts, one public static field per name, covering abc_-prefixed views, browser
 * action menus, dialogs, notification templates and a few others. The fields are not final, so
 * they are not compile-time constants. Each read loads the current value, and any code can
 * reassign them, which changes what every later reader sees. Values rise with the order of the
 * names.
 */
package app.layoutids;

public abstract class LayoutIds {
    /**
     * The abc_ block runs in steps of one, from 2131558400 to 2131558427.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * From here the values skip ahead, so numbers between neighbouring entries belong to no field
     * in this class.
     */
    public static int aps_interstitial_activity = 2131558444;
    public static int browser_actions_context_menu_page = 2131558577;
    public static int browser_actions_context_menu_row = 2131558578;
    public static int custom_dialog = 2131558587;
    public static int mdtb_interstitial_ad = 2131558712;
    /**
     * The notification entries are not consecutive: no field here holds 2131558777 through
     * 2131558782 or 2131558785 through 2131558787.
     */
    public static int notification_action = 2131558775;
    public static int notification_action_tombstone = 2131558776;
    public static int notification_template_custom_big = 2131558783;
    public static int notification_template_icon_group = 2131558784;
    public static int notification_template_part_chronometer = 2131558788;
    public static int notification_template_part_time = 2131558789;
    /**
     * The three select-dialog layouts are consecutive, from 2131558810 to 2131558812.
     */
    public static int select_dialog_item_material = 2131558810;
    public static int select_dialog_multichoice_material = 2131558811;
    public static int select_dialog_singlechoice_material = 2131558812;
    public static int support_simple_spinner_dropdown_item = 2131558821;
}
