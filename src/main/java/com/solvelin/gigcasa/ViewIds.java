/*
 * Declares 227 public static final int constants and no methods, forming a table of named numbers
 * that other code reads by name. The values cover every integer from 2131558400 to 2131558626
 * exactly once, so no two names collide and any set of them can be case labels in one switch.
 * Neither block is sorted by value: the first 99 fields are unordered, and the other 128 follow
 * the ASCII order of their names. As compile-time constants, the values are copied into each
 * referring class when it is compiled, so a changed number reaches it only after a rebuild.
 */
package com.solvelin.gigcasa;

/**
 * A final class with only static members; the compiler-supplied default constructor still lets it
 * be instantiated, though the instance carries no state. Its smallest value, 2131558400, is 720753
 * above the largest in Drawables (2130837647), so no number belongs to a field in both classes.
 */
public final class ViewIds {

    /**
     * LoginDlgLayout at 2131558539 begins a block whose values are not in declaration order.
     * 2131558540 belongs to fb_sign_in_button and 2131558546 to gp_sign_in_button, both declared
     * further down. Only when those two are counted do the values from 2131558539 to 2131558557
     * become contiguous.
     */
    public static final int LoginDlgLayout = 2131558539;
    public static final int LoginTitleTextView = 2131558541;
    public static final int LoginUsernameEdit = 2131558542;
    public static final int LoginPasswordEdit = 2131558543;
    public static final int LoginBtn = 2131558544;
    public static final int RegisterBtn = 2131558545;
    public static final int SocialLoginBtn = 2131558547;
    public static final int MemberInfoLayout = 2131558548;
    public static final int MemberInfoTitleTextView = 2131558549;
    public static final int MemberNameTextView = 2131558550;
    public static final int MemberDlgBtnLayout = 2131558551;
    public static final int MemberLogoutBtn = 2131558552;
    public static final int MemberInfoCloseBtn = 2131558553;
    public static final int LoginWebview = 2131558554;
    public static final int WaitDlgLayout = 2131558555;
    public static final int WaitProgressBar = 2131558556;
    public static final int WaitInfoTextView = 2131558557;
    /**
     * These two fill the holes at 2131558540 and 2131558546 left in the run above. Moving them
     * next to their numeric neighbours would not change any value.
     */
    public static final int fb_sign_in_button = 2131558540;
    public static final int gp_sign_in_button = 2131558546;
    /**
     * RegisterScrollView through PasswordEdit2 hold 2131558581 to 2131558586 in order.
     */
    public static final int RegisterScrollView = 2131558581;
    public static final int RegisterLayout = 2131558582;
    public static final int UserNameEdit = 2131558583;
    public static final int EmailEdit = 2131558584;
    public static final int PasswordEdit = 2131558585;
    public static final int PasswordEdit2 = 2131558586;
    /**
     * FontSizeRelLayout (2131558594) and FontSizeImg (2131558595) are followed in value by
     * FontSizeSeekBar at 2131558596, which is declared fourteen lines further down.
     */
    public static final int FontSizeRelLayout = 2131558594;
    public static final int FontSizeImg = 2131558595;
    /**
     * ContentViewPager (2131558572) is declared before ContentSlidingTabLayout (2131558571)
     * although its value is one higher. These two cannot be assumed ascending in source order.
     */
    public static final int ContentViewPager = 2131558572;
    public static final int ContentSlidingTabLayout = 2131558571;
    public static final int SourceFrameLayout = 2131558527;
    /**
     * The numbered names do not match value order. LevelOne is 2131558528, LevelThree 2131558529
     * and LevelTwo 2131558530, so sorting these by value gives one, three, two.
     */
    public static final int LevelOneTextView = 2131558528;
    public static final int LevelTwoTextView = 2131558530;
    public static final int LevelThreeTextView = 2131558529;
    public static final int SourceAdLayout = 2131558526;
    public static final int ArticleViewPager = 2131558520;
    public static final int AdLayout = 2131558519;
    public static final int LoadingCatProgressBar = 2131558524;
    public static final int ContentFrameLayout = 2131558523;
    public static final int ArticleFontSizeInclude = 2131558521;
    public static final int FontSizeSeekBar = 2131558596;
    public static final int AdLinearLayout = 2131558522;
    public static final int ArticleInfoTextView = 2131558559;
    public static final int ImagePager = 2131558525;
    public static final int ImageProgressBar = 2131558576;
    public static final int zoomImageView = 2131558577;
    public static final int AuthorAvatarImageView = 2131558566;
    public static final int AuthorContentText = 2131558568;
    public static final int AuthorNameText = 2131558567;
    /**
     * SpinnerViewText, at 2131558619, sits in value between end_padder (2131558618) and
     * action_fontsize (2131558620), far from its neighbours in the source.
     */
    public static final int SpinnerViewText = 2131558619;
    public static final int AuthorInfoText = 2131558563;
    public static final int AuthorProgressbar = 2131558564;
    public static final int AuthorScrollView = 2131558565;
    public static final int CatListProgressBar = 2131558569;
    public static final int CatListView = 2131558570;
    public static final int GridProgressBar = 2131558573;
    public static final int GridRefreshLayout = 2131558574;
    public static final int ArticleGridView = 2131558575;
    public static final int ArticleListView = 2131558580;
    public static final int ListProgressBar = 2131558578;
    public static final int ListRefreshLayout = 2131558579;
    public static final int ArticleProgressBar = 2131558560;
    public static final int ArticleWebview = 2131558561;
    public static final int ArticleTopBtn = 2131558562;
    /**
     * The names ending in 2 take 2131558597 to 2131558599. The unsuffixed ListItem fields below
     * take 2131558600 to 2131558604, so the two sets never share a value.
     */
    public static final int ListItemImageView2 = 2131558597;
    public static final int ListItemTitleText2 = 2131558598;
    public static final int ListItemTimeText2 = 2131558599;
    public static final int GridItemImageView = 2131558587;
    public static final int GridItemTitleTextView = 2131558588;
    public static final int GridItemSummaryTextView = 2131558589;
    public static final int GridItemDateAndViewsTextView = 2131558590;
    public static final int GridlistItemImageView = 2131558591;
    public static final int GridlistItemTitleTextView = 2131558592;
    public static final int GridlistItemTimeTextView = 2131558593;
    public static final int DropdownItemText = 2131558558;
    /**
     * These are declared as Layout, Image, Title, Time, Author but valued 2131558602, 2131558600,
     * 2131558601, 2131558604, 2131558603. Ascending by value they read Image, Title, Layout,
     * Author, Time.
     */
    public static final int ListItemLayout = 2131558602;
    public static final int ListItemImageView = 2131558600;
    public static final int ListItemTitleTextView = 2131558601;
    public static final int ListItemTimeTextView = 2131558604;
    public static final int ListItemAuthorText = 2131558603;
    /**
     * The thirteen fields from action_divider to end_padder take every value from 2131558606 to
     * 2131558618 exactly once, in shuffled order.
     */
    public static final int action_divider = 2131558610;
    public static final int action0 = 2131558606;
    public static final int media_actions = 2131558609;
    public static final int line3 = 2131558615;
    public static final int info = 2131558617;
    public static final int time = 2131558612;
    public static final int status_bar_latest_event_content = 2131558608;
    public static final int line1 = 2131558611;
    public static final int text2 = 2131558614;
    public static final int chronometer = 2131558613;
    public static final int text = 2131558616;
    public static final int cancel_action = 2131558607;
    public static final int end_padder = 2131558618;
    /**
     * These seven action_ fields take 2131558620 to 2131558626. action_download_pic, at
     * 2131558626, holds the largest value in the class, which is 15925021 below Integer.MAX_VALUE.
     */
    public static final int action_settings = 2131558623;
    public static final int action_share = 2131558621;
    public static final int action_viewtype = 2131558624;
    public static final int action_about = 2131558625;
    public static final int action_download_pic = 2131558626;
    public static final int action_fontsize = 2131558620;
    public static final int action_search = 2131558622;
    /**
     * From here to the end, fields are in ASCII order of their names. Uppercase letters sort
     * before underscore and lowercase, so buyButton precedes buy_now and listMode precedes
     * list_item. Their values are scattered within 2131558400 to 2131558538, apart from
     * messenger_send_button.
     */
    public static final int action_bar = 2131558504;
    public static final int action_bar_activity_content = 2131558403;
    public static final int action_bar_container = 2131558503;
    public static final int action_bar_root = 2131558499;
    public static final int action_bar_spinner = 2131558402;
    public static final int action_bar_subtitle = 2131558476;
    public static final int action_bar_title = 2131558475;
    public static final int action_context_bar = 2131558505;
    public static final int action_menu_divider = 2131558405;
    public static final int action_menu_presenter = 2131558406;
    public static final int action_mode_bar = 2131558501;
    public static final int action_mode_bar_stub = 2131558500;
    public static final int action_mode_close_button = 2131558477;
    public static final int activity_chooser_view_content = 2131558478;
    public static final int adjust_height = 2131558453;
    public static final int adjust_width = 2131558454;
    public static final int alertTitle = 2131558488;
    public static final int always = 2131558443;
    public static final int automatic = 2131558410;
    public static final int beginning = 2131558450;
    public static final int book_now = 2131558467;
    public static final int bottom = 2131558422;
    public static final int box_count = 2131558419;
    public static final int button = 2131558420;
    public static final int buttonPanel = 2131558494;
    public static final int buyButton = 2131558464;
    public static final int buy_now = 2131558468;
    public static final int buy_with_google = 2131558469;
    public static final int cast_notification_id = 2131558409;
    public static final int center = 2131558425;
    public static final int checkbox = 2131558496;
    public static final int classic = 2131558471;
    public static final int collapseActionView = 2131558444;
    public static final int com_facebook_body_frame = 2131558533;
    public static final int com_facebook_button_xout = 2131558535;
    public static final int com_facebook_fragment_container = 2131558531;
    public static final int com_facebook_login_activity_progress_bar = 2131558532;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131558537;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131558536;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131558534;
    public static final int contentPanel = 2131558489;
    public static final int custom = 2131558493;
    public static final int customPanel = 2131558492;
    public static final int decor_content_parent = 2131558502;
    public static final int default_activity_button = 2131558481;
    public static final int dialog = 2131558448;
    public static final int disableHome = 2131558431;
    public static final int display_always = 2131558411;
    public static final int donate_with_google = 2131558470;
    public static final int dropdown = 2131558449;
    public static final int edit_query = 2131558506;
    public static final int end = 2131558451;
    public static final int expand_activities_button = 2131558479;
    public static final int expanded_menu = 2131558495;
    public static final int grayscale = 2131558472;
    public static final int holo_dark = 2131558458;
    public static final int holo_light = 2131558459;
    /**
     * home, at 2131558400, holds the smallest value in the class. up follows at 2131558401 and
     * action_bar_spinner at 2131558402.
     */
    public static final int home = 2131558400;
    public static final int homeAsUp = 2131558432;
    public static final int hybrid = 2131558455;
    public static final int icon = 2131558483;
    public static final int ifRoom = 2131558445;
    public static final int image = 2131558480;
    public static final int inline = 2131558423;
    public static final int large = 2131558413;
    public static final int left = 2131558426;
    public static final int listMode = 2131558429;
    public static final int list_item = 2131558482;
    public static final int match_parent = 2131558466;
    /**
     * messenger_send_button, at 2131558605, is the only field in this alphabetical block whose
     * value lies above 2131558538. Its value falls inside the range used by the first block.
     */
    public static final int messenger_send_button = 2131558605;
    public static final int middle = 2131558452;
    public static final int monochrome = 2131558473;
    public static final int multiply = 2131558438;
    public static final int never = 2131558446;
    public static final int never_display = 2131558412;
    public static final int none = 2131558433;
    public static final int normal = 2131558414;
    public static final int open_graph = 2131558416;
    public static final int page = 2131558417;
    public static final int parentPanel = 2131558485;
    public static final int production = 2131558460;
    public static final int progress_circular = 2131558407;
    public static final int progress_horizontal = 2131558408;
    public static final int radio = 2131558498;
    public static final int right = 2131558427;
    public static final int sandbox = 2131558461;
    public static final int satellite = 2131558456;
    public static final int screen = 2131558439;
    public static final int scrollView = 2131558490;
    /**
     * scrollView1 is 2131558538 while scrollView is 2131558490, so the trailing digit does not
     * place it next to scrollView in value.
     */
    public static final int scrollView1 = 2131558538;
    public static final int search_badge = 2131558508;
    public static final int search_bar = 2131558507;
    public static final int search_button = 2131558509;
    public static final int search_close_btn = 2131558514;
    public static final int search_edit_frame = 2131558510;
    public static final int search_go_btn = 2131558516;
    public static final int search_mag_icon = 2131558511;
    public static final int search_plate = 2131558512;
    public static final int search_src_text = 2131558513;
    public static final int search_voice_btn = 2131558517;
    public static final int select_dialog_listview = 2131558518;
    public static final int selectionDetails = 2131558465;
    public static final int shortcut = 2131558497;
    public static final int showCustom = 2131558434;
    public static final int showHome = 2131558435;
    public static final int showTitle = 2131558436;
    public static final int slide = 2131558474;
    public static final int small = 2131558415;
    public static final int split_action_bar = 2131558404;
    public static final int src_atop = 2131558440;
    public static final int src_in = 2131558441;
    public static final int src_over = 2131558442;
    public static final int standard = 2131558421;
    public static final int strict_sandbox = 2131558462;
    public static final int submit_area = 2131558515;
    public static final int tabMode = 2131558430;
    public static final int terrain = 2131558457;
    public static final int test = 2131558463;
    public static final int textSpacerNoButtons = 2131558491;
    public static final int title = 2131558484;
    public static final int title_template = 2131558487;
    public static final int top = 2131558424;
    public static final int topPanel = 2131558486;
    public static final int unknown = 2131558418;
    public static final int up = 2131558401;
    public static final int useLogo = 2131558437;
    public static final int withText = 2131558447;
    /**
     * wrap_content, declared last, holds 2131558428, so the final field is not the largest here
     * either. Code needing the highest value must compare the values.
     */
    public static final int wrap_content = 2131558428;

}
