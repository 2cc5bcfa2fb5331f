/*
 * Holds one public static final int per dimension name, which other code uses as a plain integer
 * identifier. Every field except dp8, dp64 and dp96 is a compile-time constant that javac copies
 * into callers, so a changed value reaches only the classes that are recompiled. Those three are
 * assigned in the static block and are read at run time. The 126 values run without a gap from
 * 2131361792 to 2131361917 and none repeats, so each value identifies one name.
 */
package com.solvelin.gigcasa;

public final class DimenResourceIds {

    /**
     * The com_facebook_ entries take the lowest values, 2131361792 through 2131361810.
     */
    public static final int com_facebook_likeview_text_size=2131361792;
    public static final int com_facebook_likeview_edge_padding=2131361793;
    public static final int com_facebook_likeview_internal_padding=2131361794;


    /**
     * caret_width, declared second, holds 2131361795, one below caret_height's 2131361796, so
     * these values do not follow declaration order.
     */
    public static final int com_facebook_likeboxcountview_caret_height=2131361796;
    public static final int com_facebook_likeboxcountview_caret_width=2131361795;
    public static final int com_facebook_likeboxcountview_border_radius=2131361797;
    public static final int com_facebook_likeboxcountview_border_width=2131361798;
    public static final int com_facebook_likeboxcountview_text_size=2131361799;
    public static final int com_facebook_likeboxcountview_text_padding=2131361800;

    public static final int com_facebook_profilepictureview_preset_size_small=2131361801;
    public static final int com_facebook_profilepictureview_preset_size_normal=2131361802;
    public static final int com_facebook_profilepictureview_preset_size_large=2131361803;

    public static final int com_facebook_share_button_compound_drawable_padding=2131361804;
    public static final int com_facebook_share_button_padding_bottom=2131361805;
    public static final int com_facebook_share_button_padding_left=2131361806;
    public static final int com_facebook_share_button_padding_right=2131361807;
    public static final int com_facebook_share_button_padding_top=2131361808;
    public static final int com_facebook_share_button_text_size=2131361809;

    public static final int com_facebook_tooltip_horizontal_padding=2131361810;


    /**
     * The values skip 2131361811 and 2131361812 here; they belong to disabled_alpha_material_light
     * and disabled_alpha_material_dark, which are declared much further down.
     */
    public static final int abc_action_bar_stacked_tab_max_width=2131361814;
    public static final int abc_action_bar_stacked_max_height=2131361815;
    public static final int abc_action_bar_progress_bar_size=2131361816;

    public static final int abc_panel_menu_list_width = 2131361817;
    public static final int abc_search_view_text_min_width = 2131361818;
    public static final int abc_search_view_preferred_width = 2131361819;
    /**
     * It is declared last of these four yet holds 2131361813, the lowest of them.
     */
    public static final int abc_config_prefDialogWidth = 2131361813;

    public static final int abc_dropdownitem_text_padding_left = 2131361820;
    public static final int abc_dropdownitem_text_padding_right = 2131361821;
    public static final int abc_dropdownitem_icon_width = 2131361822;

    public static final int dialog_fixed_width_major = 2131361823;
    public static final int dialog_fixed_width_minor = 2131361824;
    public static final int dialog_fixed_height_major = 2131361825;
    public static final int dialog_fixed_height_minor = 2131361826;

    /**
     * Padding is declared before inset, but the inset values 2131361827 and 2131361828 are below
     * the padding values 2131361829 and 2131361830.
     */
    public static final int abc_button_padding_vertical_material = 2131361829;
    public static final int abc_button_padding_horizontal_material = 2131361830;
    public static final int abc_button_inset_vertical_material = 2131361827;
    public static final int abc_button_inset_horizontal_material = 2131361828;
    public static final int abc_control_inset_material = 2131361831;
    public static final int abc_control_padding_material = 2131361832;
    public static final int abc_control_corner_material = 2131361833;

    public static final int abc_edit_text_inset_horizontal_material = 2131361834;
    public static final int abc_edit_text_inset_top_material = 2131361835;
    public static final int abc_edit_text_inset_bottom_material = 2131361836;
    public static final int abc_switch_padding = 2131361837;

    /**
     * Its value is 2131361840. The dialog padding entries declared after it take 2131361838 and
     * 2131361839, while 2131361844 to 2131361848 go to the notification and toolbar text size
     * entries further down.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361840;

    public static final int abc_dialog_list_padding_vertical_material = 2131361841;
    public static final int abc_dialog_min_width_major = 2131361842;
    public static final int abc_dialog_min_width_minor = 2131361843;
    public static final int abc_dialog_padding_material = 2131361838;
    public static final int abc_dialog_padding_top_material = 2131361839;

    /**
     * The action bar material entries share 2131361849 to 2131361856 in shuffled order;
     * default_height, at 2131361849, is the lowest even though it is declared second.
     */
    public static final int abc_action_bar_default_padding_material = 2131361850;
    public static final int abc_action_bar_default_height_material = 2131361849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361854;
    public static final int abc_action_bar_navigation_padding_start_material = 2131361852;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361853;
    public static final int abc_action_bar_content_inset_material = 2131361851;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361855;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361856;

    public static final int abc_action_bar_overflow_padding_start_material = 2131361858;
    public static final int abc_list_item_padding_horizontal_material = 2131361857;

    public static final int abc_action_button_min_width_material = 2131361860;
    public static final int abc_action_button_min_width_overflow_material = 2131361859;
    public static final int abc_action_button_min_height_material = 2131361861;

    /**
     * These two toolbar sizes, 2131361847 and 2131361848, sit below the action bar block declared
     * above them.
     */
    public static final int abc_text_size_title_material_toolbar = 2131361847;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361848;

    /**
     * From display_4 down to abc_floating_window_z, the values climb by one per line, from
     * 2131361862 to 2131361877.
     */
    public static final int abc_text_size_display_4_material = 2131361862;
    public static final int abc_text_size_display_3_material = 2131361863;
    public static final int abc_text_size_display_2_material = 2131361864;
    public static final int abc_text_size_display_1_material = 2131361865;

    public static final int abc_text_size_headline_material = 2131361866;
    public static final int abc_text_size_title_material = 2131361867;
    public static final int abc_text_size_subhead_material = 2131361868;

    public static final int abc_text_size_menu_material = 2131361869;
    public static final int abc_text_size_body_2_material = 2131361870;
    public static final int abc_text_size_body_1_material = 2131361871;
    public static final int abc_text_size_caption_material = 2131361872;
    public static final int abc_text_size_button_material = 2131361873;

    public static final int abc_text_size_large_material = 2131361874;
    public static final int abc_text_size_medium_material = 2131361875;

    public static final int abc_text_size_small_material = 2131361876;

    public static final int abc_floating_window_z = 2131361877;

    public static final int notification_large_icon_width = 2131361844;
    public static final int notification_large_icon_height = 2131361845;
    public static final int notification_subtext_size = 2131361846;

    /**
     * Dark is 2131361879 and light is 2131361878, so the light entry has the lower value although
     * it is declared second.
     */
    public static final int abc_disabled_alpha_material_dark = 2131361879;
    public static final int abc_disabled_alpha_material_light = 2131361878;

    public static final int disabled_alpha_material_dark = 2131361812;
    public static final int disabled_alpha_material_light = 2131361811;

    /**
     * The two margin entries hold the highest values, 2131361916 and 2131361917, though they are
     * declared before every dp entry.
     */
    public static final int activity_horizontal_margin = 2131361916;
    public static final int activity_vertical_margin = 2131361917;

    /**
     * The dp entries take 2131361880 to 2131361915, and their values rise with the number in the
     * name except for dp15 and dp160.
     */
    public static final int dp05 = 2131361880;

    public static final int dp1 = 2131361881;
    public static final int dp2 = 2131361882;
    public static final int dp3 = 2131361883;
    public static final int dp5 = 2131361884;
    /**
     * Blank final, given 2131361885 in the static block, so it is read at class initialization
     * rather than copied into callers, and it cannot be a switch case label.
     */
    public static final int dp8;
    public static final int dp10 = 2131361886;
    public static final int dp12 = 2131361887;
    public static final int dp13 = 2131361888;
    /**
     * dp15 holds 2131361891, above dp16 at 2131361889 and dp18 at 2131361890, so sorting by value
     * does not sort by the number in the name.
     */
    public static final int dp15 = 2131361891;
    public static final int dp16 = 2131361889;
    public static final int dp18 = 2131361890;

    public static final int dp20 = 2131361892;

    public static final int dp22 = 2131361893;
    public static final int dp25 = 2131361894;
    public static final int dp30 = 2131361895;

    public static final int dp36 = 2131361896;
    public static final int dp40 = 2131361897;
    public static final int dp48 = 2131361898;
    public static final int dp50 = 2131361899;
    public static final int dp60 = 2131361900;
    /**
     * It is assigned 2131361901 in the static block, between dp60 and dp72.
     */
    public static final int dp64;
    public static final int dp72 = 2131361902;
    public static final int dp80 = 2131361903;
    /**
     * It is assigned 2131361904 in the static block, between dp80 and dp100.
     */
    public static final int dp96;
    public static final int dp100 = 2131361905;
    public static final int dp120 = 2131361906;

    public static final int dp150 = 2131361907;
    /**
     * dp160 holds 2131361912, above dp250 at 2131361911, which breaks the order the names suggest.
     */
    public static final int dp160 = 2131361912;
    public static final int dp180 = 2131361908;
    public static final int dp200 = 2131361909;
    public static final int dp240 = 2131361910;
    public static final int dp250 = 2131361911;
    public static final int dp300 = 2131361913;
    public static final int dp320 = 2131361914;
    public static final int dp360 = 2131361915;

    static {
        // These are the only assignments of the three blank finals. Java rejects the class if any
        // of them is left unassigned or assigned twice, and the order of these lines does not
        // matter because none reads another.
        dp64 = 2131361901;
        dp8 = 2131361885;
        dp96 = 2131361904;
    }

}
