/*
 * Declares 143 public static final int constants and no methods, so the class is only a table of
 * named numbers that other code reads by name. Each value is a compile-time constant, so javac
 * copies it into every class that refers to it, and a changed number here has no effect on such a
 * class until that class is compiled again. The values lie between 2130837504 and 2130837647 and
 * no two fields share one, so any mix of them can serve as case labels in one switch without a
 * duplicate-label error.
 */
package com.solvelin.gigcasa;

/**
 * Marked final so it cannot be subclassed. Because no constructor is written, Java still supplies
 * a default public one, so new Drawables() compiles even though the object would carry no instance
 * state.
 */
public final class Drawables {
    /**
     * This is the lowest value in the class. It starts a run in which each following field is
     * exactly one higher, up to ic_launcher_white at 2130837626, 122 steps on. Within that run,
     * value minus 2130837504 gives the field's zero-based position in declaration order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The run continues across the change of name prefix without restarting. bg_backtotop is
     * 2130837504 plus 59, and it is the 60th field.
     */
    public static final int bg_backtotop = 2130837563;
    public static final int bg_empty_author_avatar = 2130837564;
    public static final int bg_grid = 2130837565;
    public static final int black_point = 2130837566;
    /**
     * These five hold the consecutive values 2130837567 through 2130837571. Because no other field
     * shares a value, a range test from the _0 entry to the _on entry selects exactly this group.
     */
    public static final int cast_ic_notification_0 = 2130837567;
    public static final int cast_ic_notification_1 = 2130837568;
    public static final int cast_ic_notification_2 = 2130837569;
    public static final int cast_ic_notification_connecting = 2130837570;
    public static final int cast_ic_notification_on = 2130837571;
    /**
     * Eighteen fields, 2130837572 through 2130837589, each one above the last in declaration
     * order.
     */
    public static final int com_facebook_button_background = 2130837572;
    public static final int com_facebook_button_icon = 2130837573;
    public static final int com_facebook_button_like_background = 2130837574;
    public static final int com_facebook_button_like_icon_selected = 2130837575;
    public static final int com_facebook_button_login_silver_background = 2130837576;
    public static final int com_facebook_button_send_background = 2130837577;
    public static final int com_facebook_button_send_icon = 2130837578;
    public static final int com_facebook_close = 2130837579;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837580;
    public static final int com_facebook_profile_picture_blank_square = 2130837581;
    public static final int com_facebook_tooltip_black_background = 2130837582;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837583;
    public static final int com_facebook_tooltip_black_topnub = 2130837584;
    public static final int com_facebook_tooltip_black_xout = 2130837585;
    public static final int com_facebook_tooltip_blue_background = 2130837586;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837587;
    public static final int com_facebook_tooltip_blue_topnub = 2130837588;
    public static final int com_facebook_tooltip_blue_xout = 2130837589;
    /**
     * Twenty-six fields run from 2130837590 to 2130837615 in declaration order. Values follow the
     * alphabetical order of the names, so icon_dark at 2130837592 and icon_light at 2130837599 are
     * seven apart rather than adjacent.
     */
    public static final int common_full_open_on_phone = 2130837590;
    public static final int common_ic_googleplayservices = 2130837591;
    public static final int common_signin_btn_icon_dark = 2130837592;
    public static final int common_signin_btn_icon_disabled_dark = 2130837593;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837594;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837595;
    public static final int common_signin_btn_icon_disabled_light = 2130837596;
    public static final int common_signin_btn_icon_focus_dark = 2130837597;
    public static final int common_signin_btn_icon_focus_light = 2130837598;
    public static final int common_signin_btn_icon_light = 2130837599;
    public static final int common_signin_btn_icon_normal_dark = 2130837600;
    public static final int common_signin_btn_icon_normal_light = 2130837601;
    public static final int common_signin_btn_icon_pressed_dark = 2130837602;
    public static final int common_signin_btn_icon_pressed_light = 2130837603;
    public static final int common_signin_btn_text_dark = 2130837604;
    public static final int common_signin_btn_text_disabled_dark = 2130837605;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837606;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837607;
    public static final int common_signin_btn_text_disabled_light = 2130837608;
    public static final int common_signin_btn_text_focus_dark = 2130837609;
    public static final int common_signin_btn_text_focus_light = 2130837610;
    public static final int common_signin_btn_text_light = 2130837611;
    public static final int common_signin_btn_text_normal_dark = 2130837612;
    public static final int common_signin_btn_text_normal_light = 2130837613;
    public static final int common_signin_btn_text_pressed_dark = 2130837614;
    public static final int common_signin_btn_text_pressed_light = 2130837615;
    public static final int empty_photo = 2130837616;
    /**
     * grid_selector, grid_selector_default and grid_selector_press take 2130837617 to 2130837619,
     * directly after empty_photo at 2130837616.
     */
    public static final int grid_selector = 2130837617;
    public static final int grid_selector_default = 2130837618;
    public static final int grid_selector_press = 2130837619;
    public static final int ic_action_download = 2130837620;
    public static final int ic_action_fontsize = 2130837621;
    public static final int ic_action_search = 2130837622;
    public static final int ic_action_share = 2130837623;
    public static final int ic_back_to_top = 2130837624;
    /**
     * ic_launcher (2130837625) and ic_launcher_white (2130837626) close the unbroken run that
     * began at the top of the class.
     */
    public static final int ic_launcher = 2130837625;
    public static final int ic_launcher_white = 2130837626;
    /**
     * No field in the class holds 2130837627, so values resume here at 2130837628. From this
     * point, value minus 2130837504 no longer equals position: ic_plusone_medium_off_client has
     * offset 124 but zero-based position 123.
     */
    public static final int ic_plusone_medium_off_client = 2130837628;
    public static final int ic_plusone_small_off_client = 2130837629;
    public static final int ic_plusone_standard_off_client = 2130837630;
    public static final int ic_plusone_tall_off_client = 2130837631;
    /**
     * Nine fields, 2130837632 through 2130837640, are still one apart in declaration order after
     * the break.
     */
    public static final int messenger_bubble_large_blue = 2130837632;
    public static final int messenger_bubble_large_white = 2130837633;
    public static final int messenger_bubble_small_blue = 2130837634;
    public static final int messenger_bubble_small_white = 2130837635;
    public static final int messenger_button_blue_bg_round = 2130837636;
    public static final int messenger_button_blue_bg_selector = 2130837637;
    public static final int messenger_button_send_round_shadow = 2130837638;
    public static final int messenger_button_white_bg_round = 2130837639;
    public static final int messenger_button_white_bg_selector = 2130837640;
    /**
     * This field holds 2130837647, the largest value in the class, yet it is declared before the
     * six fields below that hold 2130837641 to 2130837646. Declaration order is therefore not
     * value order here, and code seeking the highest value must compare values rather than take
     * the last field.
     */
    public static final int notification_template_icon_bg = 2130837647;
    /**
     * point through white_point take 2130837641 to 2130837646 in order. They fill the values
     * between messenger_button_white_bg_selector and notification_template_icon_bg.
     */
    public static final int point = 2130837641;
    public static final int powered_by_google_dark = 2130837642;
    public static final int powered_by_google_light = 2130837643;
    public static final int shadow_layer = 2130837644;
    public static final int transparent_photo = 2130837645;
    /**
     * white_point, at 2130837646, is declared last but sits one below the maximum. Every value in
     * the class is at least 16646000 below Integer.MAX_VALUE (2147483647), so none is negative.
     */
    public static final int white_point = 2130837646;
}
