/*
 * Maps drawable names to fixed integer ids, held in public static int fields of an abstract class,
 * so callers read them as DrawableIds.name without creating an instance. Declaration order follows
 * name order, and the values rise with it with no repeats, though some numbers are skipped. The
 * fields are not final, so they are not compile-time constants: callers read the current value at
 * run time instead of having it copied into their own code. They cannot serve as switch case
 * labels, and any code may assign a new value, which every later reader then sees.
 */
package app.resources2;

/** Drawable resource ids. */
public abstract class DrawableIds {

	/**
	 * The lowest id in this class. Every id here is a positive int, and the highest is 2131231800,
	 * well below Integer.MAX_VALUE of 2147483647, so no value overflows or turns negative.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230739;
	public static int abc_action_bar_item_background_material = 2131230740;
	public static int abc_btn_borderless_material = 2131230741;
	public static int abc_btn_check_material = 2131230742;
	public static int abc_btn_check_material_anim = 2131230743;
	/**
	 * A numbered suffix does not say how far apart two ids are. The _000 and _015 variants sit at
	 * adjacent ids 2131230744 and 2131230745, so an id cannot be worked out from its suffix.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 2131230744;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230745;
	public static int abc_btn_colored_material = 2131230746;
	public static int abc_btn_default_mtrl_shape = 2131230747;
	public static int abc_btn_radio_material = 2131230748;
	public static int abc_btn_radio_material_anim = 2131230749;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230750;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230751;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
	public static int abc_cab_background_internal_bg = 2131230754;
	public static int abc_cab_background_top_material = 2131230755;
	public static int abc_cab_background_top_mtrl_alpha = 2131230756;
	public static int abc_control_background_material = 2131230757;
	public static int abc_dialog_material_background = 2131230758;
	public static int abc_edit_text_material = 2131230759;
	public static int abc_ic_ab_back_material = 2131230760;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230761;
	public static int abc_ic_clear_material = 2131230762;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
	public static int abc_ic_go_search_api_material = 2131230764;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230766;
	public static int abc_ic_menu_overflow_material = 2131230767;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230770;
	public static int abc_ic_search_api_material = 2131230771;
	public static int abc_ic_voice_search_api_material = 2131230772;
	public static int abc_item_background_holo_dark = 2131230773;
	public static int abc_item_background_holo_light = 2131230774;
	public static int abc_list_divider_material = 2131230775;
	public static int abc_list_divider_mtrl_alpha = 2131230776;
	public static int abc_list_focused_holo = 2131230777;
	public static int abc_list_longpressed_holo = 2131230778;
	public static int abc_list_pressed_holo_dark = 2131230779;
	public static int abc_list_pressed_holo_light = 2131230780;
	public static int abc_list_selector_background_transition_holo_dark = 2131230781;
	public static int abc_list_selector_background_transition_holo_light = 2131230782;
	public static int abc_list_selector_disabled_holo_dark = 2131230783;
	public static int abc_list_selector_disabled_holo_light = 2131230784;
	public static int abc_list_selector_holo_dark = 2131230785;
	public static int abc_list_selector_holo_light = 2131230786;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
	public static int abc_popup_background_mtrl_mult = 2131230788;
	public static int abc_ratingbar_indicator_material = 2131230789;
	public static int abc_ratingbar_material = 2131230790;
	public static int abc_ratingbar_small_material = 2131230791;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230792;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230795;
	public static int abc_scrubber_track_mtrl_alpha = 2131230796;
	public static int abc_seekbar_thumb_material = 2131230797;
	public static int abc_seekbar_tick_mark_material = 2131230798;
	public static int abc_seekbar_track_material = 2131230799;
	public static int abc_spinner_mtrl_am_alpha = 2131230800;
	public static int abc_spinner_textfield_background_material = 2131230801;
	/**
	 * The run breaks here. The previous field holds 2131230801 and this one holds 2131230804, so
	 * 2131230802 and 2131230803 belong to no field in this class, and adding one to an id does not
	 * reliably give the next field.
	 */
	public static int abc_switch_thumb_material = 2131230804;
	public static int abc_switch_track_mtrl_alpha = 2131230805;
	public static int abc_tab_indicator_material = 2131230806;
	public static int abc_tab_indicator_mtrl_alpha = 2131230807;
	public static int abc_text_cursor_material = 2131230808;
	/**
	 * Another gap: going from 2131230808 to 2131230812 leaves three values with no field.
	 */
	public static int abc_textfield_activated_mtrl_alpha = 2131230812;
	public static int abc_textfield_default_mtrl_alpha = 2131230813;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230814;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230815;
	public static int abc_textfield_search_material = 2131230816;
	public static int abc_vector_test = 2131230817;
	/**
	 * A group with a new prefix can start far from the group before it. Going from 2131230817 to
	 * 2131230948 is a jump of 131, so values across prefixes are ordered but not dense.
	 */
	public static int avd_hide_password = 2131230948;
	public static int avd_show_password = 2131230949;
	/**
	 * A new field placed between the previous group and this one must keep both orders. Its name
	 * must sort between its neighbours' names, and its value must fall between 2131230949 and
	 * 2131231069.
	 */
	public static int btn_checkbox_checked_mtrl = 2131231069;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231070;
	public static int btn_checkbox_unchecked_mtrl = 2131231071;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231072;
	public static int btn_radio_off_mtrl = 2131231073;
	public static int btn_radio_off_to_on_mtrl_animation = 2131231074;
	public static int btn_radio_on_mtrl = 2131231075;
	public static int btn_radio_on_to_off_mtrl_animation = 2131231076;
	public static int design_fab_background = 2131231141;
	public static int design_ic_visibility = 2131231142;
	public static int design_ic_visibility_off = 2131231143;
	public static int design_password_eye = 2131231144;
	public static int design_snackbar_background = 2131231145;
	/**
	 * This id, 2131231313, is two below the next one, 2131231315, and the field after that jumps
	 * to 2131231319. Ids within one prefix are not always consecutive either.
	 */
	public static int ic_clock_black_24dp = 2131231313;
	public static int ic_keyboard_black_24dp = 2131231315;
	public static int ic_mtrl_checked_circle = 2131231319;
	public static int ic_mtrl_chip_checked_black = 2131231320;
	public static int ic_mtrl_chip_checked_circle = 2131231321;
	public static int ic_mtrl_chip_close_circle = 2131231322;
	public static int material_cursor_drawable = 2131231449;
	public static int material_ic_calendar_black_24dp = 2131231450;
	public static int material_ic_clear_black_24dp = 2131231451;
	public static int material_ic_edit_black_24dp = 2131231452;
	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231453;
	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231454;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231455;
	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231456;
	public static int material_ic_menu_arrow_down_black_24dp = 2131231457;
	public static int material_ic_menu_arrow_up_black_24dp = 2131231458;
	public static int mtrl_dialog_background = 2131231729;
	public static int mtrl_dropdown_arrow = 2131231730;
	public static int mtrl_ic_arrow_drop_down = 2131231731;
	public static int mtrl_ic_arrow_drop_up = 2131231732;
	public static int mtrl_ic_cancel = 2131231733;
	public static int mtrl_ic_error = 2131231734;
	public static int mtrl_navigation_bar_item_background = 2131231735;
	public static int mtrl_popupmenu_background = 2131231736;
	public static int mtrl_popupmenu_background_dark = 2131231737;
	public static int mtrl_tabs_default_indicator = 2131231738;
	/**
	 * The previous field holds 2131231738 and this one holds 2131231740, skipping 2131231739. A
	 * prefix change does not always bring a large jump, as it did at the start of the avd group.
	 */
	public static int navigation_empty_icon = 2131231740;
	public static int notification_action_background = 2131231741;
	public static int notification_bg = 2131231742;
	public static int notification_bg_low = 2131231743;
	public static int notification_bg_low_normal = 2131231744;
	public static int notification_bg_low_pressed = 2131231745;
	public static int notification_bg_normal = 2131231746;
	public static int notification_bg_normal_pressed = 2131231747;
	public static int notification_icon_background = 2131231748;
	/**
	 * The previous field holds 2131231748 and this one holds 2131231750, so 2131231749 has no
	 * field here, even though the fields on either side share the notification prefix.
	 */
	public static int notification_template_icon_bg = 2131231750;
	public static int notification_template_icon_low_bg = 2131231751;
	public static int notification_tile_bg = 2131231752;
	public static int notify_panel_notification_icon_bg = 2131231753;
	/**
	 * The gap from 2131231753 to 2131231796 spans 43 values, the largest jump between neighbouring
	 * fields after the one at the avd group.
	 */
	public static int test_custom_background = 2131231796;
	public static int tooltip_frame_dark = 2131231799;
	/**
	 * The last and largest value. A field added after it in name order needs a value above
	 * 2131231800 to keep the rising order. Because no field is final, an equality check against
	 * one of these ids compares whatever value the field holds at the moment of the check.
	 */
	public static int tooltip_frame_light = 2131231800;
}
