/*
 * Holds the numeric layout resource ids the app passes to LayoutInflater.inflate, one int constant
 * per layout name. The 74 values run without a gap from 2130903040 to 2130903113, rising in the
 * same order as the names are listed.
 */
package com.solvelin.gigcasa;

/**
 * Every field is a constant variable, so classes reading one take its number when they are built,
 * and changing a value here needs those classes rebuilt. inflate looks the number up in the app's
 * resources at run time and throws Resources.NotFoundException when no layout has it.
 */
public final class LayoutRes {
    /**
     * The 25 abc_ layouts take 2130903040 to 2130903064.
     */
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
     * The five activity_ layouts take 2130903065 to 2130903069.
     */
    public static final int activity_gigarticle = 2130903065;
    public static final int activity_gigcasa = 2130903066;
    public static final int activity_imagepager = 2130903067;
    public static final int activity_login = 2130903068;
    public static final int activity_source = 2130903069;
    /**
     * CatListAdapter inflates these three by view type: 0 uses levelone, 1 uses leveltwo, and any
     * other uses levelthree. Values follow name order, so levelthree (2130903071) sits below
     * leveltwo (2130903072); the adapter picks them by name, not by number.
     */
    public static final int catlist_levelone_item_layout = 2130903070;
    public static final int catlist_levelthree_item_layout = 2130903071;
    public static final int catlist_leveltwo_item_layout = 2130903072;
    /**
     * The three com_facebook_ layouts take 2130903073 to 2130903075.
     */
    public static final int com_facebook_activity_layout = 2130903073;
    public static final int com_facebook_login_fragment = 2130903074;
    public static final int com_facebook_tooltip_bubble = 2130903075;
    /**
     * The five dlg_ layouts take 2130903076 to 2130903080.
     */
    public static final int dlg_fragment_login_layout = 2130903076;
    public static final int dlg_fragment_logininfo_layout = 2130903077;
    public static final int dlg_fragment_weblogin_layout = 2130903078;
    public static final int dlg_loading_layout = 2130903079;
    public static final int dlg_wait_layout = 2130903080;
    public static final int dropdown_item_layout = 2130903081;
    public static final int fragment_article_layout = 2130903082;
    public static final int fragment_author_layout = 2130903083;
    /**
     * CatListFragment.onCreateView inflates this with a null root, then looks up
     * CatListProgressBar and CatListView in it, so both views must be in this layout for those
     * calls to work.
     */
    public static final int fragment_catlist_layout = 2130903084;
    public static final int fragment_content_layout = 2130903085;
    public static final int fragment_grid_layout = 2130903086;
    public static final int fragment_image_layout = 2130903087;
    public static final int fragment_list_layout = 2130903088;
    public static final int fragment_register_layout = 2130903089;
    public static final int grid_item_layout = 2130903090;
    public static final int gridlist_item_layout = 2130903091;
    public static final int include_fontsize_layout = 2130903092;
    public static final int list_item_bigimage_layout = 2130903093;
    public static final int list_item_layout = 2130903094;
    /**
     * The six messenger_button_send_ layouts take 2130903095 to 2130903100.
     */
    public static final int messenger_button_send_blue_large = 2130903095;
    public static final int messenger_button_send_blue_round = 2130903096;
    public static final int messenger_button_send_blue_small = 2130903097;
    public static final int messenger_button_send_white_large = 2130903098;
    public static final int messenger_button_send_white_round = 2130903099;
    public static final int messenger_button_send_white_small = 2130903100;
    /**
     * The eight notification_ layouts take 2130903101 to 2130903108.
     */
    public static final int notification_media_action = 2130903101;
    public static final int notification_media_cancel_action = 2130903102;
    public static final int notification_template_big_media = 2130903103;
    public static final int notification_template_big_media_narrow = 2130903104;
    public static final int notification_template_lines = 2130903105;
    public static final int notification_template_media = 2130903106;
    public static final int notification_template_part_chronometer = 2130903107;
    public static final int notification_template_part_time = 2130903108;
    /**
     * The three select_dialog_ layouts take 2130903109 to 2130903111.
     */
    public static final int select_dialog_item_material = 2130903109;
    public static final int select_dialog_multichoice_material = 2130903110;
    public static final int select_dialog_singlechoice_material = 2130903111;
    public static final int spinner_view_layout = 2130903112;
    public static final int support_simple_spinner_dropdown_item = 2130903113;
}
