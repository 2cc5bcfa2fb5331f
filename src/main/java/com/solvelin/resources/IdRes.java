/*
 * Maps names to int identifiers, one public static final int field per name, for other code to
 * pass around and compare in place of the names. Most fields get their value in the declaration,
 * so they are compile-time constants that the compiler copies into any class that reads them. Nine
 * fields are left blank and are set only in the static initializer at the bottom. Code that reads
 * one of those nine reads the field when it runs, and that read also triggers initialization of
 * this class. All values lie between 2131558400 (home) and 2131558618 (end_padder).
 */
package com.solvelin.resources;

/**
 * Holds only static constants and has no instance state, so creating an instance gives nothing
 * that the class name does not already give. Being final, it cannot be subclassed to add or shadow
 * identifiers.
 */
public final class IdRes {
    /**
     * Fields are declared in name order, with uppercase names sorting first, rather than in value
     * order. Neighbouring lines therefore seldom hold neighbouring numbers: EmailEdit is
     * 2131558584, while LoginDlgLayout, two lines below, is 2131558539.
     */
    public static final int EmailEdit = 2131558584;
    /**
     * A blank final with no initializer is not a constant variable, so readers fetch its value at
     * run time instead of inlining it. It also cannot be used as a case label in a switch
     * statement, which needs a constant expression. The compiler rejects the class unless the
     * static block assigns it exactly once.
     */
    public static final int LoginBtn;
    public static final int LoginDlgLayout = 2131558539;
    public static final int LoginPasswordEdit;
    public static final int LoginTitleTextView;
    public static final int LoginUsernameEdit;
    public static final int LoginWebview;
    /**
     * The Member* identifiers form one contiguous run, 2131558548 (MemberInfoLayout) through
     * 2131558553 (MemberInfoCloseBtn), which sits just after the Login run set in the static
     * block.
     */
    public static final int MemberDlgBtnLayout = 2131558551;
    public static final int MemberInfoCloseBtn = 2131558553;
    public static final int MemberInfoLayout = 2131558548;
    public static final int MemberInfoTitleTextView = 2131558549;
    public static final int MemberLogoutBtn = 2131558552;
    public static final int MemberNameTextView = 2131558550;
    public static final int PasswordEdit = 2131558585;
    public static final int PasswordEdit2 = 2131558586;
    public static final int RegisterBtn;
    /**
     * RegisterScrollView 2131558581, RegisterLayout 2131558582, UserNameEdit 2131558583, EmailEdit
     * 2131558584, PasswordEdit 2131558585 and PasswordEdit2 2131558586 are consecutive values
     * spread across this alphabetical list.
     */
    public static final int RegisterLayout = 2131558582;
    public static final int RegisterScrollView = 2131558581;
    public static final int SocialLoginBtn;
    public static final int UserNameEdit = 2131558583;
    public static final int WaitDlgLayout = 2131558555;
    public static final int WaitInfoTextView = 2131558557;
    public static final int WaitProgressBar = 2131558556;
    /**
     * The lowercase names below follow the same alphabetical layout. Their values are not one
     * unbroken block, so code must look up each identifier by name and not step through a numeric
     * range.
     */
    public static final int action0 = 2131558606;
    public static final int action_bar = 2131558504;
    public static final int action_bar_activity_content = 2131558403;
    public static final int action_bar_container = 2131558503;
    public static final int action_bar_root = 2131558499;
    public static final int action_bar_spinner = 2131558402;
    public static final int action_bar_subtitle = 2131558476;
    public static final int action_bar_title = 2131558475;
    public static final int action_context_bar = 2131558505;
    public static final int action_divider = 2131558610;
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
    public static final int cancel_action = 2131558607;
    public static final int cast_notification_id = 2131558409;
    public static final int center = 2131558425;
    public static final int checkbox = 2131558496;
    public static final int chronometer = 2131558613;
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
    public static final int end_padder = 2131558618;
    public static final int expand_activities_button = 2131558479;
    public static final int expanded_menu = 2131558495;
    /**
     * These two sign-in identifiers are blank finals like LoginBtn, with values 2131558540 and
     * 2131558546 assigned in the static block.
     */
    public static final int fb_sign_in_button;
    public static final int gp_sign_in_button;
    public static final int grayscale = 2131558472;
    public static final int holo_dark = 2131558458;
    public static final int holo_light = 2131558459;
    public static final int home = 2131558400;
    public static final int homeAsUp = 2131558432;
    public static final int hybrid = 2131558455;
    public static final int icon = 2131558483;
    public static final int ifRoom = 2131558445;
    public static final int image = 2131558480;
    public static final int info = 2131558617;
    public static final int inline = 2131558423;
    public static final int large = 2131558413;
    public static final int left = 2131558426;
    public static final int line1 = 2131558611;
    public static final int line3 = 2131558615;
    public static final int listMode = 2131558429;
    public static final int list_item = 2131558482;
    public static final int match_parent = 2131558466;
    public static final int media_actions = 2131558609;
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
    public static final int status_bar_latest_event_content = 2131558608;
    public static final int strict_sandbox = 2131558462;
    public static final int submit_area = 2131558515;
    public static final int tabMode = 2131558430;
    public static final int terrain = 2131558457;
    public static final int test = 2131558463;
    public static final int text = 2131558616;
    public static final int text2 = 2131558614;
    public static final int textSpacerNoButtons = 2131558491;
    public static final int time = 2131558612;
    public static final int title = 2131558484;
    public static final int title_template = 2131558487;
    public static final int top = 2131558424;
    public static final int topPanel = 2131558486;
    public static final int unknown = 2131558418;
    public static final int up = 2131558401;
    public static final int useLogo = 2131558437;
    public static final int withText = 2131558447;
    /**
     * The last declared field. Declaration order has no effect on the values, which come only from
     * each initializer or from the static block.
     */
    public static final int wrap_content = 2131558428;

    static {
        // Runs once, when the class is first initialized, and gives each of the nine blank finals
        // its single value. Together they fill 2131558540 through 2131558547 with no gaps, with
        // LoginWebview at 2131558554 just past the Member run. Dropping any assignment here is a
        // compile error. Assigning one twice is also a compile error, since a blank final may be
        // set only once.
        LoginBtn = 2131558544;
        LoginPasswordEdit = 2131558543;
        LoginTitleTextView = 2131558541;
        LoginUsernameEdit = 2131558542;
        LoginWebview = 2131558554;
        RegisterBtn = 2131558545;
        SocialLoginBtn = 2131558547;
        fb_sign_in_button = 2131558540;
        // The last assignment in the block. No field remains unassigned after it, so every
        // identifier has its value by the time initialization finishes.
        gp_sign_in_button = 2131558546;
    }
}
