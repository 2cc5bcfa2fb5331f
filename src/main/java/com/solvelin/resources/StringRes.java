/*
 * Maps text-entry names to int identifiers, one public static final int per name, with values from
 * 2131165184 (messenger_send_button_text) up to 2131165321 (text_toast_connect_fb_error). Most
 * fields are compile-time constants set in their declarations, so their numbers are copied into
 * any class that reads them. Sixteen are blank finals assigned in the static initializer. Those
 * sixteen are read at run time and cannot serve as switch case labels. Fields are listed by name,
 * so related values are scattered through the file rather than grouped together.
 */
package com.solvelin.resources;

/**
 * Final and holds nothing but static identifiers, so callers read fields straight from the class
 * name.
 */
public final class StringRes {
    /**
     * The abc_ identifiers fill 2131165201 through 2131165217 but are not listed in value order.
     * For example, abc_action_mode_done is the lowest at 2131165201 and sits sixth in the list.
     */
    public static final int abc_action_bar_home_description = 2131165202;
    public static final int abc_action_bar_home_description_format = 2131165206;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165207;
    public static final int abc_action_bar_up_description = 2131165203;
    public static final int abc_action_menu_overflow_description = 2131165204;
    public static final int abc_action_mode_done = 2131165201;
    public static final int abc_activity_chooser_view_see_all = 2131165215;
    public static final int abc_activitychooserview_choose_application = 2131165214;
    public static final int abc_search_hint = 2131165209;
    public static final int abc_searchview_description_clear = 2131165211;
    public static final int abc_searchview_description_query = 2131165210;
    public static final int abc_searchview_description_search = 2131165208;
    public static final int abc_searchview_description_submit = 2131165212;
    public static final int abc_searchview_description_voice = 2131165213;
    public static final int abc_shareactionprovider_share_with = 2131165217;
    public static final int abc_shareactionprovider_share_with_application = 2131165216;
    public static final int abc_toolbar_collapse_description = 2131165205;
    public static final int accept = 2131165221;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165226;
    public static final int auth_google_play_services_client_google_display_name = 2131165225;
    public static final int cast_notification_connected_message = 2131165228;
    public static final int cast_notification_connecting_message = 2131165227;
    public static final int cast_notification_disconnect = 2131165229;
    public static final int com_facebook_image_download_unknown_error = 2131165198;
    public static final int com_facebook_internet_permission_error_message = 2131165196;
    public static final int com_facebook_internet_permission_error_title = 2131165195;
    public static final int com_facebook_like_button_liked = 2131165186;
    public static final int com_facebook_like_button_not_liked = 2131165185;
    public static final int com_facebook_loading = 2131165194;
    public static final int com_facebook_loginview_cancel_action = 2131165193;
    public static final int com_facebook_loginview_log_in_button = 2131165188;
    public static final int com_facebook_loginview_log_in_button_long = 2131165189;
    public static final int com_facebook_loginview_log_out_action = 2131165192;
    public static final int com_facebook_loginview_log_out_button = 2131165187;
    public static final int com_facebook_loginview_logged_in_as = 2131165190;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165191;
    public static final int com_facebook_send_button_text = 2131165200;
    public static final int com_facebook_share_button_text = 2131165199;
    public static final int com_facebook_tooltip_default = 2131165197;
    /**
     * The common_ group runs from 2131165230 (the notification ticker) to 2131165261 (sign-in
     * failed text), with the values interleaved across the alphabetical list.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165232;
    public static final int common_android_wear_update_text = 2131165245;
    public static final int common_android_wear_update_title = 2131165243;
    public static final int common_google_play_services_api_unavailable_text = 2131165259;
    public static final int common_google_play_services_enable_button = 2131165241;
    public static final int common_google_play_services_enable_text = 2131165240;
    public static final int common_google_play_services_enable_title = 2131165239;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165234;
    public static final int common_google_play_services_install_button = 2131165238;
    public static final int common_google_play_services_install_text_phone = 2131165236;
    public static final int common_google_play_services_install_text_tablet = 2131165237;
    public static final int common_google_play_services_install_title = 2131165235;
    public static final int common_google_play_services_invalid_account_text = 2131165251;
    public static final int common_google_play_services_invalid_account_title = 2131165250;
    public static final int common_google_play_services_needs_enabling_title = 2131165233;
    public static final int common_google_play_services_network_error_text = 2131165249;
    public static final int common_google_play_services_network_error_title = 2131165248;
    public static final int common_google_play_services_notification_needs_update_title = 2131165231;
    public static final int common_google_play_services_notification_ticker = 2131165230;
    public static final int common_google_play_services_sign_in_failed_text = 2131165261;
    public static final int common_google_play_services_sign_in_failed_title = 2131165260;
    public static final int common_google_play_services_unknown_issue = 2131165252;
    public static final int common_google_play_services_unsupported_text = 2131165254;
    public static final int common_google_play_services_unsupported_title = 2131165253;
    public static final int common_google_play_services_update_button = 2131165255;
    public static final int common_google_play_services_update_text = 2131165244;
    public static final int common_google_play_services_update_title = 2131165242;
    public static final int common_google_play_services_updating_text = 2131165247;
    public static final int common_google_play_services_updating_title = 2131165246;
    public static final int common_open_on_phone = 2131165258;
    public static final int common_signin_button_text = 2131165256;
    public static final int common_signin_button_text_long = 2131165257;
    public static final int create_calendar_message = 2131165224;
    public static final int create_calendar_title = 2131165223;
    public static final int decline = 2131165222;
    /**
     * The four dlg_text_ identifiers are consecutive values: memberinfo 2131165272, membername
     * 2131165273, logout 2131165274 and close 2131165275.
     */
    public static final int dlg_text_close = 2131165275;
    public static final int dlg_text_logout = 2131165274;
    public static final int dlg_text_memberinfo = 2131165272;
    public static final int dlg_text_membername = 2131165273;
    public static final int messenger_send_button_text = 2131165184;
    public static final int status_bar_notification_info_overflow = 2131165218;
    public static final int store_picture_message = 2131165220;
    public static final int store_picture_title = 2131165219;
    /**
     * Blank final: its value, 2131165316, is set in the static block. Because of this, readers
     * fetch it at run time and it cannot serve as a case label.
     */
    public static final int text_dlg_msg_linkup_facebook;
    public static final int text_edit_hint_email = 2131165296;
    public static final int text_edit_hint_password = 2131165297;
    public static final int text_edit_hint_password2 = 2131165298;
    public static final int text_edit_hint_username = 2131165295;
    public static final int text_facebook_login_reg = 2131165284;
    public static final int text_facebook_loginview_log_in_button_long = 2131165283;
    public static final int text_google_login_reg;
    public static final int text_hour_ago = 2131165287;
    public static final int text_just_now = 2131165289;
    /**
     * The text_login_ values run in sequence from title 2131165276, through username 2131165277
     * and password 2131165278, to login 2131165279. The next value in that sequence,
     * text_login_logining at 2131165280, is a blank final set in the static block.
     */
    public static final int text_login_login = 2131165279;
    public static final int text_login_logining;
    public static final int text_login_password = 2131165278;
    public static final int text_login_title = 2131165276;
    public static final int text_login_username = 2131165277;
    public static final int text_min_ago = 2131165286;
    public static final int text_one_hour = 2131165291;
    public static final int text_one_min = 2131165290;
    public static final int text_or_wrap = 2131165293;
    public static final int text_please_wait;
    public static final int text_register = 2131165292;
    public static final int text_social_login = 2131165281;
    public static final int text_toast_connect_fb_error;
    /**
     * The field-check messages are consecutive: text_toast_username_error 2131165299, email_null
     * 2131165300, email_error 2131165301, password_short 2131165302, password_error 2131165303 and
     * password_confirm_error 2131165304.
     */
    public static final int text_toast_email_error = 2131165301;
    public static final int text_toast_email_null = 2131165300;
    public static final int text_toast_fb_account_linkedup;
    public static final int text_toast_fb_error;
    public static final int text_toast_login_notactive;
    public static final int text_toast_password_confirm_error = 2131165304;
    public static final int text_toast_password_error = 2131165303;
    public static final int text_toast_password_short = 2131165302;
    /**
     * The text_toast_reg_ identifiers cover 2131165305 (success) through 2131165314
     * (session_expired) with no gaps, although the alphabetical order here shuffles them.
     */
    public static final int text_toast_reg_email_used = 2131165308;
    public static final int text_toast_reg_failed = 2131165306;
    public static final int text_toast_reg_invalid_email = 2131165310;
    public static final int text_toast_reg_invalid_password = 2131165311;
    public static final int text_toast_reg_invalid_username = 2131165309;
    public static final int text_toast_reg_missing_params = 2131165312;
    public static final int text_toast_reg_session_expired = 2131165314;
    public static final int text_toast_reg_socialaccount_used = 2131165313;
    public static final int text_toast_reg_success = 2131165305;
    public static final int text_toast_reg_username_used = 2131165307;
    public static final int text_toast_user_id_not_match;
    public static final int text_toast_user_not_exist;
    public static final int text_toast_username_error = 2131165299;
    public static final int text_wait_sync = 2131165282;
    public static final int text_yestoday = 2131165288;
    /**
     * toast_cannot_getdata at 2131165265 is the only constant-initialized member of the toast_ run
     * from 2131165263 to 2131165271 apart from toast_login_success and toast_logout. The other six
     * are blank finals filled in by the static block.
     */
    public static final int toast_cannot_getdata = 2131165265;
    public static final int toast_connect_error;
    public static final int toast_enter_password;
    public static final int toast_enter_username;
    public static final int toast_login_busy;
    public static final int toast_login_incorrect;
    public static final int toast_login_success = 2131165269;
    public static final int toast_logout = 2131165270;
    public static final int toast_no_network;
    /**
     * The last declared field. The wallet identifier at 2131165262 sits just below the toast_ run
     * and well apart from the other names beginning with w.
     */
    public static final int wallet_buy_button_place_holder = 2131165262;

    static {
        // Runs once at class initialization and assigns each of the sixteen blank finals exactly
        // once. A missing or repeated assignment is a compile error. The first ten fill most of
        // the top of the range, with text_please_wait 2131165315 through
        // text_toast_connect_fb_error 2131165321 contiguous, while text_google_login_reg,
        // text_login_logining and text_toast_login_notactive land in lower gaps.
        text_dlg_msg_linkup_facebook = 2131165316;
        text_google_login_reg = 2131165285;
        text_login_logining = 2131165280;
        text_please_wait = 2131165315;
        text_toast_connect_fb_error = 2131165321;
        text_toast_fb_account_linkedup = 2131165318;
        text_toast_fb_error = 2131165320;
        text_toast_login_notactive = 2131165294;
        text_toast_user_id_not_match = 2131165319;
        text_toast_user_not_exist = 2131165317;
        // These six toast_ assignments complete the run 2131165263 to 2131165271, together with
        // the three constant-initialized toast_ fields declared above.
        toast_connect_error = 2131165264;
        toast_enter_password = 2131165267;
        toast_enter_username = 2131165266;
        toast_login_busy = 2131165271;
        toast_login_incorrect = 2131165268;
        toast_no_network = 2131165263;
    }
}
