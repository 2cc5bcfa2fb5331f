/*
 * Holds one public static final int per color name, which other code reads as a plain integer
 * identifier. Every field except theme_color is a compile-time constant, so javac copies its value
 * into each class that uses it, and those classes see a changed value only after they are
 * recompiled. theme_color is assigned in the static block and is read at run time instead. The 130
 * values run without a gap from 2131296256 to 2131296385 and none repeats, so each value leads
 * back to exactly one name.
 */
package com.solvelin.gigcasa;

public final class ColorResourceIds {
    /**
     * The com_facebook_ entries take the lowest values, 2131296256 through 2131296268, but not in
     * the order they are declared.
     */
    public static final int com_facebook_blue=2131296256;

    public static final int com_facebook_likeview_text_color=2131296257;
    public static final int com_facebook_likeboxcountview_border_color=2131296258;
    public static final int com_facebook_likeboxcountview_text_color=2131296259;
    public static final int com_facebook_share_button_text_color=2131296260;
    public static final int com_facebook_button_background_color=2131296261;
    /**
     * The pressed and disabled entries are reversed against their values: pressed is 2131296263
     * and disabled, declared after it, is 2131296262, so a later field does not always hold a
     * larger number.
     */
    public static final int com_facebook_button_background_color_pressed=2131296263;
    public static final int com_facebook_button_background_color_disabled=2131296262;
    public static final int com_facebook_button_login_silver_background_color=2131296265;
    public static final int com_facebook_button_login_silver_background_color_pressed=2131296266;
    public static final int com_facebook_button_send_background_color=2131296267;
    public static final int com_facebook_button_send_background_color_pressed=2131296268;
    public static final int com_facebook_button_like_background_color_selected=2131296264;
    /**
     * The three abc_search_url_text_ entries and abc_input_method_navigation_guard continue the
     * run at 2131296269 to 2131296272.
     */
    public static final int abc_search_url_text_normal=2131296269;
    public static final int abc_search_url_text_selected=2131296270;
    public static final int abc_search_url_text_pressed=2131296271;
    public static final int abc_input_method_navigation_guard=2131296272;

    /**
     * From here to switch_thumb_disabled_material_light the values climb by one per line, from
     * 2131296273 to 2131296290.
     */
    public static final int background_material_dark=2131296273;
    public static final int background_material_light=2131296274;
    public static final int background_floating_material_dark=2131296275;
    public static final int background_floating_material_light=2131296276;
    public static final int primary_material_dark=2131296277;
    public static final int primary_material_light=2131296278;
    public static final int primary_dark_material_dark=2131296279;
    public static final int primary_dark_material_light=2131296280;
    public static final int ripple_material_dark=2131296281;
    public static final int ripple_material_light=2131296282;
    public static final int accent_material_light=2131296283;
    public static final int accent_material_dark=2131296284;
    public static final int button_material_dark=2131296285;
    public static final int button_material_light=2131296286;
    public static final int switch_thumb_normal_material_dark=2131296287;
    public static final int switch_thumb_normal_material_light=2131296288;
    public static final int switch_thumb_disabled_material_dark=2131296289;
    public static final int switch_thumb_disabled_material_light=2131296290;
    /**
     * Light is declared before dark here, but dark has the lower value: 2131296291 against
     * 2131296292.
     */
    public static final int bright_foreground_material_light=2131296292;
    public static final int bright_foreground_material_dark=2131296291;
    public static final int bright_foreground_disabled_material_dark=2131296293;
    public static final int bright_foreground_disabled_material_light=2131296294;
    public static final int bright_foreground_inverse_material_dark=2131296295;
    public static final int bright_foreground_inverse_material_light=2131296296;
    /**
     * The hint entries are declared ahead of the dim ones yet carry 2131296301 and 2131296302,
     * after the four dim values 2131296297 to 2131296300.
     */
    public static final int hint_foreground_material_dark=2131296301;
    public static final int hint_foreground_material_light=2131296302;
    public static final int dim_foreground_material_dark=2131296297;
    public static final int dim_foreground_material_light=2131296298;
    public static final int dim_foreground_disabled_material_dark=2131296299;
    public static final int dim_foreground_disabled_material_light=2131296300;
    public static final int highlighted_text_material_dark=2131296303;
    public static final int highlighted_text_material_light=2131296304;
    public static final int link_text_material_dark=2131296305;
    public static final int link_text_material_light=2131296306;

    /**
     * The default and disabled text entries climb by one in declaration order, from 2131296307 to
     * 2131296314.
     */
    public static final int primary_text_default_material_light=2131296307;
    public static final int secondary_text_default_material_light=2131296308;
    public static final int primary_text_default_material_dark=2131296309;
    public static final int secondary_text_default_material_dark=2131296310;

    public static final int primary_text_disabled_material_light=2131296311;
    public static final int secondary_text_disabled_material_light=2131296312;
    public static final int primary_text_disabled_material_dark=2131296313;
    public static final int secondary_text_disabled_material_dark=2131296314;

    public static final int material_deep_teal_200=2131296315;
    public static final int material_deep_teal_500=2131296316;

    public static final int material_blue_grey_800=2131296317;
    public static final int material_blue_grey_900=2131296318;
    public static final int material_blue_grey_950=2131296319;

    /**
     * Blank final with no initializer here; the static block at the bottom gives it 2131296320,
     * the value between material_blue_grey_950 and the first common_signin_btn_ entry. Because it
     * is not a compile-time constant, it cannot be used as a switch case label.
     */
    public static final int theme_color;

    public static final int common_signin_btn_dark_text_default=2131296321;
    public static final int common_signin_btn_dark_text_pressed=2131296322;
    public static final int common_signin_btn_dark_text_disabled=2131296323;
    public static final int common_signin_btn_dark_text_focused=2131296324;

    public static final int common_signin_btn_light_text_default=2131296325;
    public static final int common_signin_btn_light_text_pressed=2131296326;
    public static final int common_signin_btn_light_text_disabled=2131296327;
    public static final int common_signin_btn_light_text_focused=2131296328;
    public static final int common_signin_btn_default_background=2131296329;

    /**
     * The wallet_ entries climb from 2131296331 to 2131296343, and the last two then jump to
     * 2131296384 and 2131296385, the top of the range.
     */
    public static final int wallet_bright_foreground_holo_dark=2131296331;
    public static final int wallet_dim_foreground_holo_dark=2131296332;
    public static final int wallet_dim_foreground_disabled_holo_dark=2131296333;
    public static final int wallet_dim_foreground_inverse_holo_dark=2131296334;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark=2131296335;
    public static final int wallet_bright_foreground_disabled_holo_light=2131296336;
    public static final int wallet_bright_foreground_holo_light=2131296337;
    public static final int wallet_hint_foreground_holo_light=2131296338;
    public static final int wallet_hint_foreground_holo_dark=2131296339;
    public static final int wallet_highlighted_text_holo_light=2131296340;
    public static final int wallet_highlighted_text_holo_dark=2131296341;
    public static final int wallet_holo_blue_light=2131296342;
    public static final int wallet_link_text_light=2131296343;
    public static final int wallet_primary_text_holo_light=2131296384;
    public static final int wallet_secondary_text_holo_dark=2131296385;

    /**
     * These four sit near the top of the range in falling order: switch_thumb light 2131296383,
     * dark 2131296382, then common_signin_btn_text light 2131296381 and dark 2131296380.
     */
    public static final int switch_thumb_material_light=2131296383;
    public static final int switch_thumb_material_dark=2131296382;

    public static final int common_signin_btn_text_light=2131296381;
    public static final int common_signin_btn_text_dark=2131296380;



    /**
     * The abc_ text, background and search entries fill 2131296371 through 2131296379, in an order
     * not tied to their declaration.
     */
    public static final int abc_primary_text_material_dark=2131296375;
    public static final int abc_primary_text_disable_only_material_dark=2131296373;

    public static final int abc_secondary_text_material_dark=2131296378;

    public static final int abc_primary_text_material_light=2131296376;
    public static final int abc_primary_text_disable_only_material_light=2131296374;
    public static final int abc_secondary_text_material_light=2131296379;

    public static final int abc_background_cache_hint_selector_material_dark=2131296371;
    public static final int abc_background_cache_hint_selector_material_light=2131296372;

    public static final int abc_search_url_text=2131296377;

    /**
     * Its value, 2131296330, fills the one slot between common_signin_btn_default_background and
     * the first wallet_ entry.
     */
    public static final int common_action_bar_splitter=2131296330;

    /**
     * white, black and black2 hold 2131296357, 2131296355 and 2131296356, and blue jumps to
     * 2131296365, so these plain names do not sort with their values.
     */
    public static final int white=2131296357;
	public static final int black=2131296355;
    public static final int black2=2131296356;
    public static final int blue=2131296365;

    public static final int transparent=2131296358;
    /**
     * The text_color_ entries take 2131296344 through 2131296349, the block just after
     * wallet_link_text_light.
     */
    public static final int text_color_default=2131296344;
    public static final int text_color_highlight=2131296345;
    public static final int text_color_translucent=2131296346;
    public static final int text_color_grey=2131296347;
    public static final int text_color_grey2=2131296348;
    public static final int text_color_disable=2131296349;
    public static final int article_listing_bg_color=2131296351;
    /**
     * header_bg_color is 2131296350, one below article_listing_bg_color above it, even though it
     * is declared after it.
     */
    public static final int header_bg_color=2131296350;
    public static final int sidemenu_listing_bg_color=2131296352;
    public static final int sidemenu_listing_child_bg_color=2131296353;
    public static final int sidemenu_text_active_color=2131296354;

    public static final int trans_white=2131296359;
    public static final int trans_white2=2131296360;
    public static final int trans_black=2131296361;
    public static final int trans_black2=2131296362;
    public static final int pink=2131296363;
    public static final int white_less=2131296364;

    /**
     * The last block, 2131296366 to 2131296370, sits between blue at 2131296365 and the
     * abc_background_cache_hint_ entries that start at 2131296371.
     */
    public static final int bg_grey=2131296366;
    public static final int level_one_grey=2131296367;
    public static final int level_two_grey=2131296368;
    public static final int level_three_grey=2131296369;
    public static final int hint_color=2131296370;

    static {
        // This is the only assignment of theme_color. It runs once, when the class is initialized,
        // and because the field is not a constant, reading it from another class triggers that
        // initialization.
        theme_color=2131296320;
    }

}
