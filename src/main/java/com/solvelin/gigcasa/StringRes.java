/*
 * Holds the numeric string resource ids used with calls such as TextView.setText(int), one int
 * constant per string name. The 180 values cover every number from 2131165184 to 2131165363
 * exactly once, but they are listed by name, so neighbouring lines are not neighbouring numbers.
 * AuthorResponseListener and AuthorErrorListener read toast_cannot_getdata, toast_connect_error
 * and toast_no_network from here.
 */
package com.solvelin.gigcasa;

/**
 * Each field is a constant variable, so a class that reads one takes its number when that class is
 * built, and an edited value reaches it only after it is rebuilt too. setText(int) resolves the
 * number through the app's resources when it runs; a number with no string behind it makes that
 * call throw Resources.NotFoundException.
 */
public final class StringRes {
    /**
     * The 17 abc_ strings take 2131165201 to 2131165217 in an order unlike their names;
     * abc_action_mode_done is lowest at 2131165201 and abc_shareactionprovider_share_with highest
     * at 2131165217.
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
    /**
     * accept and decline take 2131165221 and 2131165222, between store_picture_ at 2131165219 to
     * 2131165220 and create_calendar_ at 2131165223 to 2131165224.
     */
    public static final int accept = 2131165221;
    public static final int action_fontsize = 2131165325;
    public static final int action_search = 2131165326;
    public static final int action_settings = 2131165323;
    public static final int action_share = 2131165324;
    /**
     * app_name is 2131165322, directly before the four action_ ids, which run 2131165323 to
     * 2131165326 as settings, share, fontsize, then search.
     */
    public static final int app_name = 2131165322;
    /**
     * The two auth_ display names take 2131165225 and 2131165226, the google one first.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 2131165226;
    public static final int auth_google_play_services_client_google_display_name = 2131165225;
    /**
     * The three cast_ strings take 2131165227 to 2131165229: connecting, connected, then
     * disconnect.
     */
    public static final int cast_notification_connected_message = 2131165228;
    public static final int cast_notification_connecting_message = 2131165227;
    public static final int cast_notification_disconnect = 2131165229;
    /**
     * The 16 com_facebook_ strings take 2131165185 to 2131165200, just above
     * messenger_send_button_text.
     */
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
     * The 32 common_ strings, including the android_wear, signin and open_on_phone ones, take
     * 2131165230 to 2131165261 with no other name among them.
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
     * The four dlg_text_ strings run 2131165272 to 2131165275 in the order memberinfo, membername,
     * logout, close.
     */
    public static final int dlg_text_close = 2131165275;
    public static final int dlg_text_logout = 2131165274;
    public static final int dlg_text_memberinfo = 2131165272;
    public static final int dlg_text_membername = 2131165273;
    /**
     * messenger_send_button_text holds the lowest value in the class, 2131165184.
     */
    public static final int messenger_send_button_text = 2131165184;
    /**
     * status_bar_notification_info_overflow is 2131165218, between the abc_ block and
     * store_picture_title.
     */
    public static final int status_bar_notification_info_overflow = 2131165218;
    public static final int store_picture_message = 2131165220;
    public static final int store_picture_title = 2131165219;
    /**
     * The 83 text_ strings take 2131165276 to 2131165363, skipping only 2131165322 to 2131165326,
     * which belong to app_name and the action_ ids.
     */
    public static final int text_about_content = 2131165352;
    public static final int text_about_dlg_btn_close = 2131165355;
    public static final int text_about_dlg_btn_contact_us = 2131165356;
    public static final int text_about_dlg_btn_rate_app = 2131165357;
    public static final int text_about_dlg_title = 2131165351;
    public static final int text_about_release_log = 2131165354;
    public static final int text_about_user_agreement = 2131165353;
    public static final int text_action_about = 2131165350;
    public static final int text_action_download_pic = 2131165343;
    public static final int text_action_viewtype_grid = 2131165349;
    public static final int text_action_viewtype_list = 2131165348;
    public static final int text_app_external_link = 2131165360;
    /**
     * text_cat_home, text_cat_latest and text_cat_more are consecutive at 2131165327 to
     * 2131165329, while text_cat_hot is the highest value in the class at 2131165363.
     */
    public static final int text_cat_home = 2131165327;
    public static final int text_cat_hot = 2131165363;
    public static final int text_cat_latest = 2131165328;
    public static final int text_cat_more = 2131165329;
    public static final int text_contact_email = 2131165358;
    public static final int text_contact_subject = 2131165359;
    public static final int text_date_and_views = 2131165330;
    public static final int text_dlg_msg_linkup_facebook = 2131165316;
    public static final int text_edit_hint_email = 2131165296;
    public static final int text_edit_hint_password = 2131165297;
    public static final int text_edit_hint_password2 = 2131165298;
    public static final int text_edit_hint_username = 2131165295;
    public static final int text_facebook_login_reg = 2131165284;
    public static final int text_facebook_loginview_log_in_button_long = 2131165283;
    public static final int text_google_login_reg = 2131165285;
    /**
     * text_min_ago, text_hour_ago, text_yestoday and text_just_now run 2131165286 to 2131165289,
     * followed by text_one_min and text_one_hour.
     */
    public static final int text_hour_ago = 2131165287;
    public static final int text_just_now = 2131165289;
    public static final int text_login_login = 2131165279;
    public static final int text_login_logining = 2131165280;
    public static final int text_login_password = 2131165278;
    public static final int text_login_title = 2131165276;
    public static final int text_login_username = 2131165277;
    public static final int text_min_ago = 2131165286;
    public static final int text_one_hour = 2131165291;
    public static final int text_one_min = 2131165290;
    public static final int text_or_wrap = 2131165293;
    public static final int text_please_wait = 2131165315;
    public static final int text_pref_cat_title = 2131165340;
    public static final int text_pref_item_clear_search_data = 2131165341;
    public static final int text_pulldown_to_refresh = 2131165333;
    public static final int text_refresh_complete = 2131165335;
    public static final int text_register = 2131165292;
    public static final int text_release_refresh = 2131165334;
    public static final int text_search_hint = 2131165339;
    public static final int text_share_to_facebook = 2131165347;
    public static final int text_social_login = 2131165281;
    public static final int text_toast_android_market_is_not_available = 2131165361;
    /**
     * text_toast_cannot_get_data (2131165337) is a separate id from toast_cannot_getdata
     * (2131165265); AuthorResponseListener uses the latter.
     */
    public static final int text_toast_cannot_get_data = 2131165337;
    public static final int text_toast_connect_fb_error = 2131165321;
    public static final int text_toast_email_error = 2131165301;
    public static final int text_toast_email_null = 2131165300;
    public static final int text_toast_fb_account_linkedup = 2131165318;
    public static final int text_toast_fb_error = 2131165320;
    public static final int text_toast_history_clear = 2131165342;
    public static final int text_toast_login_notactive = 2131165294;
    public static final int text_toast_no_records = 2131165338;
    public static final int text_toast_password_confirm_error = 2131165304;
    public static final int text_toast_password_error = 2131165303;
    public static final int text_toast_password_short = 2131165302;
    /**
     * The ten text_toast_reg_ strings take 2131165305 to 2131165314 without a gap, starting with
     * success and then failed.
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
    /**
     * The three text_toast_savepic_ strings run 2131165344 to 2131165346 as failed, succeed,
     * exist, right after text_action_download_pic at 2131165343.
     */
    public static final int text_toast_savepic_exist = 2131165346;
    public static final int text_toast_savepic_failed = 2131165344;
    public static final int text_toast_savepic_succeed = 2131165345;
    public static final int text_toast_user_id_not_match = 2131165319;
    public static final int text_toast_user_not_exist = 2131165317;
    public static final int text_toast_username_error = 2131165299;
    public static final int text_today = 2131165331;
    public static final int text_view_author = 2131165362;
    public static final int text_view_original_site = 2131165336;
    public static final int text_wait_sync = 2131165282;
    /**
     * text_yesterday (2131165332) and text_yestoday (2131165288) are two names with two distinct
     * ids, so each reader gets the string its own name points to.
     */
    public static final int text_yesterday = 2131165332;
    public static final int text_yestoday = 2131165288;
    /**
     * The nine toast_ strings without the text_ prefix take 2131165263 to 2131165271.
     * AuthorResponseListener shows this one when the response body is null or empty, and
     * AuthorErrorListener picks toast_no_network for a NoConnectionError and toast_connect_error
     * for any other VolleyError.
     */
    public static final int toast_cannot_getdata = 2131165265;
    /**
     * ArticleErrorCallback uses this for every error that is not a NoConnectionError.
     */
    public static final int toast_connect_error = 2131165264;
    /**
     * toast_enter_username (2131165266) comes before toast_enter_password (2131165267) by number,
     * the reverse of their listed order.
     */
    public static final int toast_enter_password = 2131165267;
    public static final int toast_enter_username = 2131165266;
    /**
     * toast_login_incorrect, toast_login_success, toast_logout and toast_login_busy run 2131165268
     * to 2131165271 in that order.
     */
    public static final int toast_login_busy = 2131165271;
    public static final int toast_login_incorrect = 2131165268;
    public static final int toast_login_success = 2131165269;
    public static final int toast_logout = 2131165270;
    /**
     * ArticleErrorCallback uses this only when the error is a NoConnectionError.
     */
    public static final int toast_no_network = 2131165263;
    /**
     * wallet_buy_button_place_holder is 2131165262, the number just before toast_no_network, which
     * opens the toast_ block.
     */
    public static final int wallet_buy_button_place_holder = 2131165262;
}
