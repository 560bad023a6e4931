/*
 * Maps each named dimension to an int id held in a public static field, with the names grouped by
 * prefixes such as bottom_nav_, color_dialog_exit_ and premium_subscribe_. There are no methods,
 * so callers read a field by name and get whatever value it holds at that moment. The class is
 * abstract, which blocks direct instantiation but not subclassing. Sorting all field names
 * alphabetically puts their values in ascending order, from 2131165316 up to 2131166891, while the
 * lines in the file follow neither order.
 */
package app.dimen;

/**
 * Dimension resource ids.
 */
public abstract class DimenRes {

    /**
     * No field carries final, so none is a constant expression. The values are not copied into
     * callers when they are compiled: each access reads the field as it runs, and no field can
     * serve as a switch case label or an annotation element value. Any code with access can store
     * a new id, and every later reader in the same class loader then sees the replacement. This
     * id, 2131165330, sits one below color_button_margin (2131165331) further down, so
     * neighbouring values can be dozens of lines apart.
     */
    public static int color_bottom_bar_elevation = 2131165330;
    /**
     * The bottom_nav_ block spans 2131165316 to 2131165322, seven consecutive values for seven
     * fields. bg_bottom holds the lowest value and text_size the highest, matching the
     * alphabetical order of the suffixes, yet height (2131165319) is listed first here. Position
     * in the file therefore says nothing about value order.
     */
    public static int bottom_nav_height = 2131165319;
    public static int bottom_nav_selected_icon_size = 2131165321;
    public static int bottom_nav_icon_size = 2131165320;
    public static int bottom_nav_text_size = 2131165322;
    public static int bottom_nav_bg_round = 2131165318;
    public static int bottom_nav_bg_height = 2131165317;
    public static int bottom_nav_bg_bottom = 2131165316;
    /**
     * The color_dialog_exit_ block runs from border_round at 2131165332 to width at 2131165351.
     * That is 2131165351 − 2131165332 + 1 = 20 values for the 20 fields below, with no gaps. The
     * six tips_ fields take 2131165344 to 2131165349 together, although they are scattered among
     * the other lines.
     */
    public static int color_dialog_exit_tips_text_size = 2131165348;
    public static int color_dialog_exit_title_top = 2131165350;
    public static int color_dialog_exit_content_top = 2131165339;
    public static int color_dialog_exit_button_height = 2131165334;
    public static int color_dialog_exit_round = 2131165343;
    public static int color_dialog_exit_border_size = 2131165333;
    public static int color_dialog_exit_border_round = 2131165332;
    public static int color_dialog_exit_img_round = 2131165341;
    public static int color_dialog_exit_height = 2131165340;
    public static int color_dialog_exit_width = 2131165351;
    public static int color_dialog_exit_close_size = 2131165338;
    public static int color_dialog_exit_close_margin = 2131165337;
    public static int color_dialog_exit_button_margin = 2131165335;
    public static int color_dialog_exit_tips_round = 2131165347;
    public static int color_dialog_exit_tips_padding = 2131165346;
    public static int color_dialog_exit_tips_height = 2131165345;
    public static int color_dialog_exit_tips_width = 2131165349;
    public static int color_dialog_exit_tips_bottom = 2131165344;
    public static int color_dialog_exit_button_width = 2131165336;
    public static int color_dialog_exit_img_size = 2131165342;
    /**
     * This value, 2131165365, closes the color_group_ range that starts at item_box_size
     * (2131165356). list_height (2131165363) and margin (2131165364) fall between the item_ fields
     * and this one because "list" and "margin" sort after "item" and before "progress".
     */
    public static int color_group_progress_stroke_width = 2131165365;
    /**
     * These two ids are the top of the color_tips_ range, 2131165416 to 2131165424. Only
     * color_top_bar_elevation and the three color_zoom_ fields hold larger color_ values, reaching
     * 2131165428.
     */
    public static int color_tips_use_size = 2131165424;
    public static int color_tips_use_border = 2131165423;
    /**
     * color_icon_margin (2131165366) and color_icon_size (2131165367) lie between the last
     * color_group_ id (2131165365) and the first color_loading_ id (2131165368).
     */
    public static int color_icon_margin = 2131165366;
    public static int color_icon_size = 2131165367;
    /**
     * The item_ fields run from 2131165356 to 2131165362. round is 2131165358, round_selected is
     * 2131165359 and selected is 2131165360: a name that extends another sorts directly after it,
     * so round_selected lands between the other two.
     */
    public static int color_group_item_box_size = 2131165356;
    public static int color_group_item_round = 2131165358;
    public static int color_group_item_selected = 2131165360;
    public static int color_group_item_round_selected = 2131165359;
    public static int color_group_item_size = 2131165361;
    public static int color_group_item_horizontal = 2131165357;
    public static int color_group_item_vertical = 2131165362;
    public static int color_group_margin = 2131165364;
    public static int color_group_list_height = 2131165363;
    /**
     * The color_settings_ block covers 2131165388 to 2131165412, which is 25 values for 25 fields
     * once the four title and top fields listed after color_top_bar_elevation are counted. end
     * (2131165394) comes after content_width (2131165393) and before every item_ id.
     */
    public static int color_settings_end = 2131165394;
    public static int color_settings_item_icon_size = 2131165397;
    public static int color_settings_item_icon_start = 2131165398;
    public static int color_settings_item_title_start = 2131165406;
    public static int color_settings_item_image_border_size = 2131165399;
    public static int color_settings_item_image_content_size = 2131165400;
    public static int color_settings_item_switch_end = 2131165401;
    public static int color_settings_item_switch_width = 2131165405;
    public static int color_settings_item_switch_height = 2131165402;
    public static int color_settings_item_switch_stroke_width = 2131165403;
    public static int color_settings_item_switch_text_size = 2131165404;
    /**
     * This field holds 2131165396, one above item_height (2131165395), because "height" sorts
     * before "high" even though the two words share a prefix.
     */
    public static int color_settings_item_high_light_area_margin = 2131165396;
    public static int color_settings_item_height = 2131165395;
    public static int color_settings_spacer_height = 2131165407;
    public static int color_settings_text_size = 2131165408;
    public static int color_settings_content_height = 2131165392;
    public static int color_settings_content_width = 2131165393;
    public static int color_settings_bg_elevation = 2131165388;
    public static int color_settings_bg_round = 2131165390;
    public static int color_settings_bg_height = 2131165389;
    public static int color_settings_bg_width = 2131165391;
    /**
     * This field is listed among the color_settings_ fields, but its value, 2131165425, lies past
     * the whole color_settings_ range and the whole color_tips_ range, directly below the three
     * color_zoom_ ids.
     */
    public static int color_top_bar_elevation = 2131165425;
    public static int color_settings_top = 2131165412;
    public static int color_settings_title_top = 2131165411;
    public static int color_settings_title_text_size = 2131165410;
    public static int color_settings_title_bottom = 2131165409;
    /**
     * The value 2131165331 fills the slot between color_bottom_bar_elevation (2131165330) and the
     * first color_dialog_exit_ id (2131165332).
     */
    public static int color_button_margin = 2131165331;
    /**
     * The color_progress_ ids run from 2131165381 to 2131165387. dot_top, listed further down,
     * holds the lowest value and width the highest, with the four stroke_ fields taking 2131165383
     * to 2131165386.
     */
    public static int color_progress_stroke_width = 2131165386;
    public static int color_progress_stroke_horizontal = 2131165383;
    public static int color_progress_stroke_vertical = 2131165385;
    public static int color_progress_stroke_round = 2131165384;
    /**
     * big_size (2131165420) follows the four big_num_ ids, 2131165416 to 2131165419, because
     * "big_num" sorts before "big_size". The num_ and use_ fields take 2131165421 to 2131165424.
     */
    public static int color_tips_big_size = 2131165420;
    public static int color_progress_width = 2131165387;
    public static int color_progress_height = 2131165382;
    public static int color_tips_big_num_end = 2131165416;
    public static int color_tips_big_num_top = 2131165419;
    public static int color_tips_big_num_text_size = 2131165418;
    public static int color_tips_big_num_size = 2131165417;
    public static int color_progress_dot_top = 2131165381;
    public static int color_tips_num_size = 2131165422;
    public static int color_tips_num_padding = 2131165421;
    /**
     * The color_gift_ ids, 2131165352 to 2131165355, start right after the last color_dialog_exit_
     * value (2131165351). dot_size and dot_top come before margin and size.
     */
    public static int color_gift_dot_size = 2131165352;
    public static int color_gift_dot_top = 2131165353;
    public static int color_gift_size = 2131165355;
    public static int color_gift_margin = 2131165354;
    /**
     * The color_loading_ block is contiguous from box_size at 2131165368 to title_top at
     * 2131165380, 13 values for 13 fields. The three progress_margin_ fields take 2131165374 to
     * 2131165376.
     */
    public static int color_loading_progress_margin_vertical = 2131165376;
    public static int color_loading_progress_margin_horizontal = 2131165375;
    public static int color_loading_progress_margin_bottom = 2131165374;
    public static int color_loading_tips_text_size = 2131165377;
    /**
     * The bare name holds 2131165378, directly below title_text_size (2131165379) and title_top
     * (2131165380), since a name sorts ahead of longer names that begin with it.
     */
    public static int color_loading_title = 2131165378;
    public static int color_loading_title_top = 2131165380;
    public static int color_loading_title_text_size = 2131165379;
    public static int color_loading_button_height = 2131165369;
    public static int color_loading_button_top = 2131165371;
    public static int color_loading_button_round = 2131165370;
    public static int color_loading_button_width = 2131165372;
    public static int color_loading_img_size = 2131165373;
    public static int color_loading_box_size = 2131165368;
    /**
     * The color_zoom_ ids, 2131165426 to 2131165428, are the highest color_ values. The next id in
     * the class is completed_bottom_button_margin at 2131165452, a step of 24, so ids are not
     * dense between groups and one cannot be derived from another by adding an offset.
     */
    public static int color_zoom_size = 2131165428;
    public static int color_zoom_bottom = 2131165426;
    public static int color_zoom_end = 2131165427;
    /**
     * The three color_store_ values, 2131165413 to 2131165415, sit between the last
     * color_settings_ id (2131165412) and the first color_tips_ id (2131165416).
     */
    public static int color_store_end = 2131165415;
    public static int color_store_bg_width = 2131165414;
    public static int color_store_bg_height = 2131165413;
    /**
     * The completed_ block runs without gaps from bottom_button_margin at 2131165452 to
     * watermark_size at 2131165470, 19 values for 19 fields. The label_ fields take 2131165457 to
     * 2131165460 and the paint_ fields take 2131165461 to 2131165466.
     */
    public static int completed_label_num_bottom = 2131165458;
    public static int completed_label_completed_text_size = 2131165457;
    public static int completed_label_num_top = 2131165460;
    public static int completed_label_num_text_size = 2131165459;
    public static int completed_paint_margin = 2131165465;
    public static int completed_paint_bg_height = 2131165461;
    public static int completed_paint_bg_width = 2131165463;
    public static int completed_paint_bg_round = 2131165462;
    public static int completed_paint_size = 2131165466;
    public static int completed_bottom_button_width = 2131165456;
    public static int completed_bottom_button_size = 2131165453;
    public static int completed_bottom_button_text_size = 2131165454;
    public static int completed_bottom_button_top = 2131165455;
    public static int completed_bottom_button_margin = 2131165452;
    public static int completed_watermark_margin = 2131165469;
    public static int completed_watermark_size = 2131165470;
    public static int completed_play_button_size = 2131165468;
    public static int completed_play_button_margin = 2131165467;
    public static int completed_paint_bottom = 2131165464;
    /**
     * The continue_dialog_ ids begin at 2131165471, one past the last completed_ value, and end at
     * round (2131165487), 17 values for 17 fields. The five color_ fields in this group take
     * 2131165478 to 2131165482.
     */
    public static int continue_dialog_image_top = 2131165485;
    public static int continue_dialog_image_size = 2131165484;
    public static int continue_dialog_round = 2131165487;
    public static int continue_dialog_box_top = 2131165472;
    public static int continue_dialog_box_height = 2131165471;
    public static int continue_dialog_box_width = 2131165473;
    public static int continue_dialog_color_top = 2131165482;
    public static int continue_dialog_color_round = 2131165480;
    public static int continue_dialog_color_bottom = 2131165478;
    public static int continue_dialog_color_size = 2131165481;
    public static int continue_dialog_color_elevation = 2131165479;
    public static int continue_dialog_button_height = 2131165475;
    public static int continue_dialog_button_bottom = 2131165474;
    public static int continue_dialog_button_width = 2131165477;
    public static int continue_dialog_button_top = 2131165476;
    public static int continue_dialog_delete_start = 2131165483;
    public static int continue_dialog_replay_margin = 2131165486;
    /**
     * The daily_head_ block holds 2131165489 to 2131165503, 15 values for 15 fields, starting with
     * button_height. No field here holds 2131165488.
     */
    public static int daily_head_height = 2131165492;
    public static int daily_head_width = 2131165503;
    public static int daily_head_day_text_size = 2131165491;
    public static int daily_head_title_bottom = 2131165498;
    public static int daily_head_title_width = 2131165501;
    public static int daily_head_paint_size = 2131165493;
    public static int daily_head_paint_top = 2131165495;
    public static int daily_head_paint_start = 2131165494;
    public static int daily_head_title_end = 2131165499;
    public static int daily_head_title_top = 2131165500;
    public static int daily_head_tips_text_size = 2131165496;
    public static int daily_head_tips_top = 2131165497;
    /**
     * top holds 2131165502, just after title_width (2131165501), because "title" sorts before
     * "top".
     */
    public static int daily_head_top = 2131165502;
    public static int daily_head_button_width = 2131165490;
    public static int daily_head_button_height = 2131165489;
    /**
     * The daily_month_ ids continue directly at 2131165504 to 2131165508, and the
     * paint_item_daily_ ids follow at 2131165509 to 2131165511.
     */
    public static int daily_month_height = 2131165504;
    public static int daily_month_horizontal = 2131165505;
    public static int daily_month_text_size = 2131165508;
    public static int daily_month_left_width = 2131165507;
    public static int daily_month_left_height = 2131165506;
    public static int daily_paint_item_daily_height = 2131165509;
    public static int daily_paint_item_daily_width = 2131165511;
    public static int daily_paint_item_daily_text_size = 2131165510;
    /**
     * The default_ group spans 2131165531 to 2131165537, but it has only five fields: 2131165533
     * and 2131165536 belong to none of them, so this range has gaps.
     */
    public static int default_text_size = 2131165537;
    public static int default_button_text_size = 2131165532;
    public static int default_button_round = 2131165531;
    public static int default_loading_size = 2131165535;
    public static int default_loading_bottom = 2131165534;
    /**
     * The delete_dialog_ ids are contiguous from button_bottom at 2131165538 to title_top at
     * 2131165546, nine values, starting one above default_text_size (2131165537).
     */
    public static int delete_dialog_icon_size = 2131165543;
    public static int delete_dialog_icon_margin = 2131165542;
    public static int delete_dialog_title_top = 2131165546;
    public static int delete_dialog_title_bottom = 2131165545;
    public static int delete_dialog_button_width = 2131165540;
    public static int delete_dialog_button_height = 2131165539;
    public static int delete_dialog_button_bottom = 2131165538;
    public static int delete_dialog_margin = 2131165544;
    public static int delete_dialog_content_bottom = 2131165541;
    /**
     * This lone dialog_ id, 2131165594, stands well apart from the delete_dialog_ and
     * download_dialog_ ranges around it.
     */
    public static int dialog_title_text_size = 2131165594;
    /**
     * The download_dialog_ block fills 2131165662 to 2131165669 with eight fields. height holds
     * the lowest value and text_size the highest.
     */
    public static int download_dialog_text_size = 2131165669;
    public static int download_dialog_height = 2131165662;
    public static int download_dialog_image_size = 2131165663;
    public static int download_dialog_progress_icon_size = 2131165666;
    public static int download_dialog_item_padding = 2131165664;
    public static int download_dialog_item_size = 2131165665;
    public static int download_dialog_progress_stroke_width = 2131165668;
    public static int download_dialog_progress_size = 2131165667;
    /**
     * The gift_dialog_ ids run from 2131166136 to 2131166147, 12 values for 12 fields. The step
     * from the last download_dialog_ value is 2131166136 − 2131165669 = 467.
     */
    public static int gift_dialog_cancel_text_size = 2131166139;
    public static int gift_dialog_img_size = 2131166146;
    public static int gift_dialog_img_bottom = 2131166145;
    public static int gift_dialog_cancel_top = 2131166140;
    public static int gift_dialog_content_top = 2131166141;
    public static int gift_dialog_icon_size = 2131166143;
    public static int gift_dialog_icon_start = 2131166144;
    public static int gift_dialog_icon_end = 2131166142;
    public static int gift_dialog_reward_start = 2131166147;
    public static int gift_dialog_button_top = 2131166137;
    public static int gift_dialog_button_height = 2131166136;
    public static int gift_dialog_button_width = 2131166138;
    /**
     * The group_guide_ block spans 2131166148 to 2131166161, 14 values for 14 fields. The four
     * arrow_ fields take the lowest values, with arrow_box_height first at 2131166148.
     */
    public static int group_guide_box_height = 2131166153;
    public static int group_guide_box_width = 2131166155;
    public static int group_guide_box_round = 2131166154;
    public static int group_guide_text_size = 2131166161;
    public static int group_guide_text_padding_horizontal = 2131166160;
    public static int group_guide_arrow_height = 2131166149;
    public static int group_guide_arrow_box_height = 2131166148;
    public static int group_guide_arrow_width = 2131166152;
    public static int group_guide_arrow_offset_x = 2131166150;
    public static int group_guide_arrow_offset_y = 2131166151;
    public static int group_guide_finger_size = 2131166158;
    public static int group_guide_finger_top = 2131166159;
    public static int group_guide_finger_offset_x = 2131166156;
    public static int group_guide_finger_offset_y = 2131166157;
    /**
     * The guide_ ids continue at 2131166162 to 2131166170. long_press_top is listed first but
     * holds 2131166167, above long_press_height (2131166166).
     */
    public static int guide_long_press_top = 2131166167;
    public static int guide_long_press_width = 2131166168;
    public static int guide_long_press_height = 2131166166;
    public static int guide_color_filling_circle_size = 2131166163;
    public static int guide_color_filling_circle_width = 2131166164;
    public static int guide_color_filling_finger_size = 2131166165;
    public static int guide_color_filling_box_size = 2131166162;
    public static int guide_tips_use_size = 2131166170;
    public static int guide_tips_use_border = 2131166169;
    /**
     * This value, 2131166185, is above the whole highlight_dialog_ range listed after it, because
     * "home" sorts after "highlight".
     */
    public static int home_title_text_size = 2131166185;
    /**
     * The highlight_dialog_ block fills 2131166174 to 2131166180 with seven fields, from
     * button_bottom up to title_bottom.
     */
    public static int highlight_dialog_title_bottom = 2131166180;
    public static int highlight_dialog_item_size = 2131166179;
    public static int highlight_dialog_item_img_size = 2131166177;
    public static int highlight_dialog_item_img_border = 2131166176;
    public static int highlight_dialog_content_bottom = 2131166175;
    public static int highlight_dialog_button_bottom = 2131166174;
    public static int highlight_dialog_item_margin = 2131166178;
    /**
     * The library_ block is contiguous from head_bg_height at 2131166231 to title_width at
     * 2131166257, 27 values for 27 fields. The four title_ fields listed first in the group hold
     * its top four values, 2131166254 to 2131166257.
     */
    public static int library_title_start = 2131166255;
    public static int library_title_top = 2131166256;
    public static int library_title_width = 2131166257;
    public static int library_title_height = 2131166254;
    public static int library_setting_icon_size = 2131166239;
    public static int library_setting_icon_top = 2131166240;
    public static int library_setting_icon_end = 2131166238;
    public static int library_tab_height = 2131166246;
    public static int library_tab_padding_horizontal = 2131166247;
    public static int library_tab_padding_vertical = 2131166248;
    public static int library_tab_text_padding_horizontal = 2131166250;
    public static int library_tab_text_padding_vertical = 2131166251;
    public static int library_tab_text_size = 2131166252;
    public static int library_tab_edge_margin = 2131166245;
    public static int library_tab_border = 2131166243;
    public static int library_tab_round = 2131166249;
    public static int library_tab_top_icon_size = 2131166253;
    public static int library_tab_bottom_icon_size = 2131166244;
    /**
     * The four head_ ids are the lowest library_ values, 2131166231 to 2131166234, even though
     * they are listed after the tab_ fields (2131166243 to 2131166253).
     */
    public static int library_head_height = 2131166234;
    public static int library_head_bg_height = 2131166231;
    public static int library_img_size = 2131166236;
    public static int library_img_end = 2131166235;
    public static int library_img_top = 2131166237;
    public static int library_head_brush_height = 2131166232;
    public static int library_head_gradient_height = 2131166233;
    public static int library_store_top_icon_size = 2131166242;
    public static int library_store_bottom_icon_size = 2131166241;
    /**
     * The my_gallery_ ids run without gaps from empty_button_height at 2131166625 to tab_width at
     * 2131166643, 19 values for 19 fields.
     */
    public static int my_gallery_head_height = 2131166630;
    public static int my_gallery_tab_width = 2131166643;
    public static int my_gallery_tab_height = 2131166638;
    public static int my_gallery_tab_round = 2131166640;
    public static int my_gallery_tab_total_text_size = 2131166641;
    public static int my_gallery_tab_total_text_start = 2131166642;
    public static int my_gallery_tab_progress_total_end = 2131166639;
    public static int my_gallery_tab_bg_height = 2131166633;
    public static int my_gallery_tab_bg_horizontal = 2131166634;
    public static int my_gallery_tab_bg_top = 2131166635;
    public static int my_gallery_tab_bottom_height = 2131166636;
    public static int my_gallery_tab_finished_total_end = 2131166637;
    public static int my_gallery_indicator_height = 2131166631;
    public static int my_gallery_indicator_width = 2131166632;
    public static int my_gallery_empty_button_height = 2131166625;
    public static int my_gallery_empty_button_top = 2131166626;
    public static int my_gallery_empty_button_width = 2131166627;
    public static int my_gallery_empty_tips_top = 2131166629;
    public static int my_gallery_empty_image_size = 2131166628;
    /**
     * The paint_item_ block covers 2131166665 to 2131166681, 17 values for 17 fields.
     * paint_my_gallery_item_margin_horizontal takes the next value, 2131166682, because "item"
     * sorts before "my".
     */
    public static int paint_item_round = 2131166679;
    public static int paint_item_padding = 2131166675;
    public static int paint_item_margin_horizontal = 2131166671;
    public static int paint_item_margin_vertical = 2131166672;
    public static int paint_item_bg_margin_horizontal = 2131166665;
    public static int paint_item_progress_height = 2131166676;
    public static int paint_item_progress_text_size = 2131166677;
    public static int paint_item_progress_width = 2131166678;
    public static int paint_item_finished_width = 2131166668;
    public static int paint_item_finished_height = 2131166667;
    public static int paint_item_special_width = 2131166681;
    public static int paint_item_special_height = 2131166680;
    public static int paint_item_hot_width = 2131166670;
    public static int paint_item_hot_height = 2131166669;
    public static int paint_item_new_width = 2131166674;
    public static int paint_item_new_height = 2131166673;
    public static int paint_item_elevation = 2131166666;
    public static int paint_my_gallery_item_margin_horizontal = 2131166682;
    /**
     * These three ids, 2131166644 to 2131166646, fall between the my_gallery_ range and the
     * paint_item_ range, although they are listed after both.
     */
    public static int not_more_data_img_bottom = 2131166644;
    public static int not_more_data_img_width = 2131166646;
    public static int not_more_data_img_height = 2131166645;
    /**
     * The premium_ ids form the largest unbroken run, 2131166688 to 2131166750, 63 values for 63
     * fields. Within it, buy_ takes 18 values ending at 2131166705, policy_ 8, scroll_ 8 and
     * subscribe_ the last 29.
     */
    public static int premium_buy_top = 2131166704;
    public static int premium_buy_bottom = 2131166688;
    public static int premium_buy_width = 2131166705;
    public static int premium_buy_height = 2131166689;
    public static int premium_buy_item_width = 2131166703;
    public static int premium_buy_item_height = 2131166694;
    public static int premium_buy_item_round = 2131166702;
    public static int premium_buy_item_margin = 2131166698;
    public static int premium_buy_item_num_start = 2131166700;
    public static int premium_buy_item_num_end = 2131166699;
    public static int premium_buy_item_icon_top = 2131166697;
    public static int premium_buy_item_icon_size = 2131166695;
    public static int premium_buy_item_icon_start = 2131166696;
    public static int premium_buy_item_padding = 2131166701;
    public static int premium_buy_item_button_round = 2131166692;
    public static int premium_buy_item_button_width = 2131166693;
    public static int premium_buy_item_button_height = 2131166690;
    public static int premium_buy_item_button_margin = 2131166691;
    /**
     * The scroll_ fields are listed before the policy_ fields but hold higher values, 2131166714
     * to 2131166721, against 2131166706 to 2131166713 for policy_.
     */
    public static int premium_scroll_height = 2131166714;
    public static int premium_scroll_item_width = 2131166719;
    public static int premium_scroll_item_height = 2131166716;
    public static int premium_scroll_item_round = 2131166718;
    public static int premium_scroll_item_border = 2131166715;
    public static int premium_scroll_item_margin_horizontal = 2131166717;
    public static int premium_scroll_margin_top = 2131166721;
    public static int premium_scroll_margin_bottom = 2131166720;
    public static int premium_policy_top = 2131166713;
    public static int premium_policy_bottom = 2131166706;
    public static int premium_policy_text_size = 2131166708;
    public static int premium_policy_tip_top = 2131166712;
    public static int premium_policy_tip_bottom = 2131166709;
    public static int premium_policy_tip_horizontal = 2131166710;
    public static int premium_policy_tip_text_size = 2131166711;
    public static int premium_policy_padding = 2131166707;
    /**
     * top (2131166741) follows time_text_size (2131166740) and comes before every vip_rights_ id,
     * because "ti" sorts before "to" and "to" before "vi".
     */
    public static int premium_subscribe_top = 2131166741;
    public static int premium_subscribe_bg_width = 2131166724;
    public static int premium_subscribe_bg_height = 2131166722;
    public static int premium_subscribe_bg_round = 2131166723;
    public static int premium_subscribe_button_height = 2131166725;
    public static int premium_subscribe_button_width = 2131166731;
    public static int premium_subscribe_button_selected_height = 2131166728;
    public static int premium_subscribe_button_margin = 2131166726;
    public static int premium_subscribe_button_round = 2131166727;
    public static int premium_subscribe_money_text_size = 2131166737;
    public static int premium_subscribe_time_text_size = 2131166740;
    public static int premium_subscribe_button_time_height = 2131166729;
    public static int premium_subscribe_button_time_width = 2131166730;
    public static int premium_subscribe_spacer_height = 2131166738;
    public static int premium_subscribe_spacer_width = 2131166739;
    public static int premium_subscribe_continue_width = 2131166736;
    public static int premium_subscribe_continue_height = 2131166732;
    public static int premium_subscribe_continue_top = 2131166735;
    public static int premium_subscribe_continue_round = 2131166733;
    public static int premium_subscribe_continue_tips_text_size = 2131166734;
    public static int premium_subscribe_vip_rights_top = 2131166749;
    public static int premium_subscribe_vip_rights_bottom = 2131166742;
    public static int premium_subscribe_vip_rights_width = 2131166750;
    public static int premium_subscribe_vip_rights_item_width = 2131166746;
    public static int premium_subscribe_vip_rights_height = 2131166743;
    public static int premium_subscribe_vip_rights_text_size = 2131166748;
    public static int premium_subscribe_vip_rights_icon_size = 2131166745;
    public static int premium_subscribe_vip_rights_icon_bottom = 2131166744;
    public static int premium_subscribe_vip_rights_round = 2131166747;
    /**
     * The two retry_button_ ids, 2131166773 and 2131166774, are listed ahead of the rating_dialog_
     * range (2131166751 to 2131166758) yet exceed it. No field here holds 2131166772.
     */
    public static int retry_button_height = 2131166773;
    public static int retry_button_width = 2131166774;
    public static int rating_dialog_title_horizontal = 2131166756;
    public static int rating_dialog_title_top = 2131166757;
    public static int rating_dialog_width = 2131166758;
    public static int rating_dialog_height = 2131166751;
    public static int rating_dialog_img_size = 2131166752;
    public static int rating_dialog_star_bottom = 2131166753;
    public static int rating_dialog_star_size = 2131166755;
    public static int rating_dialog_star_margin = 2131166754;
    /**
     * In the remove_watermark_dialog_ block, file order and value order agree line by line: the
     * values step by one from 2131166759 to 2131166771.
     */
    public static int remove_watermark_dialog_button_bottom = 2131166759;
    public static int remove_watermark_dialog_button_height = 2131166760;
    public static int remove_watermark_dialog_button_width = 2131166761;
    public static int remove_watermark_dialog_close_size = 2131166762;
    public static int remove_watermark_dialog_close_top = 2131166763;
    public static int remove_watermark_dialog_height = 2131166764;
    public static int remove_watermark_dialog_icon_size = 2131166765;
    public static int remove_watermark_dialog_icon_top = 2131166766;
    public static int remove_watermark_dialog_img_height = 2131166767;
    public static int remove_watermark_dialog_img_width = 2131166768;
    public static int remove_watermark_dialog_label_margin = 2131166769;
    public static int remove_watermark_dialog_title_top = 2131166770;
    public static int remove_watermark_dialog_width = 2131166771;
    /**
     * The settings_ block spans 2131166775 to 2131166806, 32 values for 32 fields. These ids are
     * distinct from the color_settings_ ones even where the suffix matches, for example
     * settings_item_height at 2131166781 against color_settings_item_height at 2131165395.
     */
    public static int settings_bg_elevation = 2131166775;
    public static int settings_bg_round = 2131166777;
    public static int settings_bg_padding = 2131166776;
    public static int settings_item_height = 2131166781;
    public static int settings_item_icon_size = 2131166782;
    public static int settings_item_icon_start = 2131166783;
    public static int settings_item_title_start = 2131166797;
    public static int settings_item_arrow_end = 2131166778;
    public static int settings_item_arrow_size = 2131166779;
    public static int settings_item_version_margin_top = 2131166799;
    public static int settings_item_version_margin_bottom = 2131166798;
    public static int settings_item_image_border_size = 2131166784;
    public static int settings_item_image_content_size = 2131166785;
    public static int settings_item_switch_width = 2131166796;
    public static int settings_item_switch_height = 2131166793;
    public static int settings_item_switch_stroke_width = 2131166794;
    public static int settings_item_switch_text_size = 2131166795;
    public static int settings_item_rope_height = 2131166789;
    public static int settings_item_rope_width = 2131166792;
    public static int settings_item_rope_horizontal = 2131166790;
    public static int settings_item_rope_offset = 2131166791;
    public static int settings_item_division_size = 2131166780;
    public static int settings_item_margin_horizontal = 2131166787;
    public static int settings_item_margin_top = 2131166788;
    public static int settings_item_margin_bottom = 2131166786;
    public static int settings_label_text_size = 2131166800;
    public static int settings_store_top = 2131166805;
    public static int settings_store_bottom = 2131166801;
    public static int settings_store_width = 2131166806;
    public static int settings_store_height = 2131166802;
    public static int settings_store_round = 2131166804;
    public static int settings_store_icon_end = 2131166803;
    /**
     * The share_or_save_ block fills 2131166807 to 2131166823 with 17 fields. The three
     * hd_video_ad_ fields listed first hold 2131166819 to 2131166821, near the top of the group.
     */
    public static int share_or_save_hd_video_ad_width = 2131166821;
    public static int share_or_save_hd_video_ad_height = 2131166819;
    public static int share_or_save_hd_video_ad_margin = 2131166820;
    public static int share_or_save_tips_text_size = 2131166822;
    public static int share_or_save_tips_top = 2131166823;
    public static int share_or_save_bottom_height = 2131166807;
    public static int share_or_save_button_width = 2131166816;
    public static int share_or_save_button_size = 2131166812;
    public static int share_or_save_button_icon_size = 2131166809;
    public static int share_or_save_button_text_size = 2131166814;
    public static int share_or_save_button_text_top = 2131166815;
    public static int share_or_save_button_text_bottom = 2131166813;
    public static int share_or_save_button_padding = 2131166810;
    public static int share_or_save_button_progress_width = 2131166811;
    public static int share_or_save_button_finished_size = 2131166808;
    public static int share_or_save_close_size = 2131166817;
    public static int share_or_save_close_top = 2131166818;
    /**
     * The splash_ ids run from 2131166831 to 2131166843, 13 values for 13 fields. No field holds
     * the values from 2131166824 to 2131166830 between this group and share_or_save_.
     */
    public static int splash_bg_image_height = 2131166831;
    public static int splash_logo_size = 2131166835;
    public static int splash_logo_top = 2131166836;
    public static int splash_tips_text_size = 2131166842;
    public static int splash_tips_top = 2131166843;
    public static int splash_tips_horizontal = 2131166841;
    public static int splash_retry_button_width = 2131166840;
    public static int splash_retry_button_height = 2131166837;
    public static int splash_retry_button_text_size = 2131166838;
    public static int splash_retry_button_top = 2131166839;
    public static int splash_icon_height = 2131166833;
    public static int splash_icon_width = 2131166834;
    public static int splash_icon_bottom = 2131166832;
    /**
     * This value, 2131166878, lies above the whole tips_anim_ range listed after it, since "tips"
     * sorts before "title".
     */
    public static int title_text_size = 2131166878;
    /**
     * The tips_anim_ block covers 2131166860 to 2131166873, 14 values for 14 fields. The progress_
     * fields take the lower values, and top is the highest.
     */
    public static int tips_anim_start = 2131166869;
    public static int tips_anim_top = 2131166873;
    public static int tips_anim_border_size = 2131166860;
    public static int tips_anim_box_size = 2131166861;
    public static int tips_anim_tip_size = 2131166872;
    public static int tips_anim_tip_num_width = 2131166871;
    public static int tips_anim_tip_num_height = 2131166870;
    public static int tips_anim_progress_box_width = 2131166863;
    public static int tips_anim_progress_box_height = 2131166862;
    public static int tips_anim_progress_stroke_height = 2131166865;
    public static int tips_anim_progress_stroke_width = 2131166868;
    public static int tips_anim_progress_stroke_top = 2131166867;
    public static int tips_anim_progress_stroke_start = 2131166866;
    public static int tips_anim_progress_stroke_end = 2131166864;
    /**
     * The top_bar_ ids are 2131166887 to 2131166891.
     */
    public static int top_bar_height = 2131166887;
    public static int top_bar_icon_size = 2131166888;
    public static int top_bar_icon_start = 2131166889;
    public static int top_bar_text_size = 2131166890;
    /**
     * At 2131166891 this field holds the largest id in the class.
     */
    public static int top_bar_title_text_size = 2131166891;

}
