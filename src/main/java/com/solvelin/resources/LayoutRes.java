/*
 * Maps layout names to int identifiers, one public static final int per name, in the range
 * 2130903040 to 2130903113. Forty-nine fields are fixed in their declarations and inlined into any
 * code that reads them. Three are blank finals filled in by the static initializer and read at run
 * time.
 */
package com.solvelin.resources;

/**
 * Only static constants and no instance state, so the class is used by name alone and is final so
 * it cannot be extended.
 */
public final class LayoutRes {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * The abc_ run ends at 2130903064 and activity_login starts at 2130903068, leaving a gap. The
     * values are sparse, so a number inside the range need not belong to any field here.
     */
    public static final int activity_login = 2130903068;
    public static final int com_facebook_activity_layout = 2130903073;
    public static final int com_facebook_login_fragment = 2130903074;
    public static final int com_facebook_tooltip_bubble = 2130903075;
    /**
     * Blank final, so it is not a compile-time constant and cannot be a switch case label. Its
     * value, 2130903076, comes from the static block.
     */
    public static final int dlg_fragment_login_layout;
    public static final int dlg_fragment_logininfo_layout = 2130903077;
    public static final int dlg_fragment_weblogin_layout;
    public static final int dlg_loading_layout;
    public static final int dlg_wait_layout = 2130903080;
    public static final int fragment_register_layout = 2130903089;
    public static final int messenger_button_send_blue_large = 2130903095;
    public static final int messenger_button_send_blue_round = 2130903096;
    public static final int messenger_button_send_blue_small = 2130903097;
    public static final int messenger_button_send_white_large = 2130903098;
    public static final int messenger_button_send_white_round = 2130903099;
    public static final int messenger_button_send_white_small = 2130903100;
    public static final int notification_media_action = 2130903101;
    public static final int notification_media_cancel_action = 2130903102;
    public static final int notification_template_big_media = 2130903103;
    public static final int notification_template_big_media_narrow = 2130903104;
    public static final int notification_template_lines = 2130903105;
    public static final int notification_template_media = 2130903106;
    public static final int notification_template_part_chronometer = 2130903107;
    public static final int notification_template_part_time = 2130903108;
    public static final int select_dialog_item_material = 2130903109;
    public static final int select_dialog_multichoice_material = 2130903110;
    public static final int select_dialog_singlechoice_material = 2130903111;
    public static final int support_simple_spinner_dropdown_item = 2130903113;

    static {
        // Assigns each of the three blank finals exactly once when the class is initialized:
        // 2130903076, 2130903078 and 2130903079. With dlg_fragment_logininfo_layout at 2130903077
        // and dlg_wait_layout at 2130903080, the five dlg_ layouts form the unbroken run
        // 2130903076 to 2130903080.
        dlg_fragment_login_layout = 2130903076;
        dlg_fragment_weblogin_layout = 2130903078;
        dlg_loading_layout = 2130903079;
    }
}
