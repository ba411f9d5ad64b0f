/*
 * Holds named int constants so other code can refer to a name instead of a raw number. Each is a
 * public static final int set from a hex literal, which makes it a compile-time constant: javac
 * copies the value into every class that reads it, so a changed value takes effect there only
 * after those classes are recompiled. The class has no methods and no instance state, so reading
 * the fields never needs an instance. Every value begins with 0x7f0e and no two fields share a
 * value, so any mix of them can appear as case labels in one switch statement. Declaration order
 * does not follow numeric order, so nothing may depend on the order in which the fields appear.
 */
package com.bralevo.nativecasino.resources;

public final class ViewIds {

	/**
	 * Declared first, yet 0x7f0e0061 is far from the smallest value here.
	 * action_bar_activity_content, just below, holds 0x7f0e0000, the lowest in the class.
	 */
	public static final int action_bar_root = 0x7f0e0061;

	public static final int action_bar_activity_content = 0x7f0e0000;

	public static final int action_bar_container = 0x7f0e0065;

	public static final int action_mode_bar_stub = 0x7f0e0062;

	public static final int action_mode_bar = 0x7f0e0063;

	public static final int action_context_bar = 0x7f0e0067;

	public static final int action_menu_divider = 0x7f0e0002;

	public static final int action_menu_presenter = 0x7f0e0003;

	public static final int split_action_bar = 0x7f0e0009;

	public static final int up = 0x7f0e000a;

	public static final int home = 0x7f0e0005;

	/**
	 * edit_query through search_voice_btn take the consecutive values 0x7f0e0068 to 0x7f0e0073 in
	 * the order they are declared. This is one of the few runs where source order and numeric
	 * order agree.
	 */
	public static final int edit_query = 0x7f0e0068;

	public static final int search_bar = 0x7f0e0069;

	public static final int search_badge = 0x7f0e006a;

	public static final int search_button = 0x7f0e006b;

	public static final int search_edit_frame = 0x7f0e006c;

	public static final int search_mag_icon = 0x7f0e006d;

	public static final int search_plate = 0x7f0e006e;

	public static final int search_src_text = 0x7f0e006f;

	public static final int search_close_btn = 0x7f0e0070;

	public static final int submit_area = 0x7f0e0071;

	public static final int search_go_btn = 0x7f0e0072;

	public static final int search_voice_btn = 0x7f0e0073;

	public static final int shortcut = 0x7f0e005f;

	public static final int normal = 0x7f0e000d;

	public static final int progress_circular = 0x7f0e0007;

	public static final int progress_horizontal = 0x7f0e0008;

	public static final int expand_activities_button = 0x7f0e004a;

	public static final int image = 0x7f0e004b;

	public static final int activity_chooser_view_content = 0x7f0e0049;

	public static final int default_activity_button = 0x7f0e004c;

	public static final int list_item = 0x7f0e004d;

	public static final int select_dialog_listview = 0x7f0e0074;

	/**
	 * tabMode (0x7f0e000e) sits between normal (000d) and disableHome (000f), while homeAsUp,
	 * declared just before disableHome, holds 0010. A new field must take a value not present
	 * anywhere in the class, not simply the value after its neighbour's.
	 */
	public static final int tabMode = 0x7f0e000e;

	public static final int homeAsUp = 0x7f0e0010;

	public static final int disableHome = 0x7f0e000f;

	public static final int showCustom = 0x7f0e0012;

	public static final int showHome = 0x7f0e0013;

	public static final int showTitle = 0x7f0e0014;

	public static final int useLogo = 0x7f0e0015;

	public static final int title = 0x7f0e004f;

	public static final int icon = 0x7f0e004e;

	public static final int title_template = 0x7f0e0054;

	public static final int action_bar_title = 0x7f0e0046;

	public static final int action_bar_subtitle = 0x7f0e0047;

	public static final int action_mode_close_button = 0x7f0e0048;

	public static final int decor_content_parent = 0x7f0e0064;

	public static final int topPanel = 0x7f0e0053;

	public static final int parentPanel = 0x7f0e0052;

	public static final int contentPanel = 0x7f0e0056;

	public static final int customPanel = 0x7f0e005b;

	public static final int spacer = 0x7f0e0051;

	public static final int textSpacerNoButtons = 0x7f0e0059;

	public static final int scrollView = 0x7f0e0058;

	public static final int scrollIndicatorUp = 0x7f0e0057;

	public static final int scrollIndicatorDown = 0x7f0e005a;

	public static final int alertTitle = 0x7f0e0055;

	public static final int message = 0x7f0e0076;

	public static final int buttonPanel = 0x7f0e0050;

	public static final int custom = 0x7f0e005c;

	/**
	 * text2 (0x7f0e0132) sits in value beside line1 (012f), time (0130), chronometer (0131) and
	 * line3 (0133), which are declared elsewhere, not beside the fields around it here.
	 */
	public static final int text2 = 0x7f0e0132;

	public static final int listMode = 0x7f0e000c;

	/**
	 * beginning (0032) and middle (0033) are adjacent, but end, declared near the bottom, holds
	 * 0x7f0e0022, so the three do not form one run.
	 */
	public static final int beginning = 0x7f0e0032;

	public static final int middle = 0x7f0e0033;

	public static final int info = 0x7f0e0134;

	public static final int time = 0x7f0e0130;

	public static final int action_divider = 0x7f0e012e;

	public static final int media_actions = 0x7f0e012d;

	public static final int chronometer = 0x7f0e0131;

	public static final int end_padder = 0x7f0e0135;

	public static final int line1 = 0x7f0e012f;

	/**
	 * 0x7f0e0101 falls inside the block from limits_text (00ff) to limits_join_button (0105),
	 * which is declared much later, between limits_check_img and limits_list.
	 */
	public static final int tvmessagedialogtitle = 0x7f0e0101;

	public static final int buttons_container = 0x7f0e016c;

	public static final int cancel_button = 0x7f0e0136;

	public static final int ok_button = 0x7f0e0137;

	/**
	 * text_1 (0x7f0e00fc) and text (0x7f0e00dc, below) are separate constants whose values differ
	 * in one hex digit, so the two are easy to swap by mistake.
	 */
	public static final int text_1 = 0x7f0e00fc;

	public static final int confirm_bringmoney = 0x7f0e00f5;

	public static final int table_deposit_et = 0x7f0e00f4;

	/**
	 * The five bring_money_dialog_*_tv fields fill 0x7f0e00ef to 0x7f0e00f3. total_balance (00ef)
	 * is numerically below table_balance (00f0) even though it is declared after it.
	 */
	public static final int bring_money_dialog_table_balance_tv = 0x7f0e00f0;

	public static final int bring_money_dialog_total_balance_tv = 0x7f0e00ef;

	public static final int bring_money_dialog_aams_session_code_tv = 0x7f0e00f1;

	public static final int bring_money_dialog_last_right_code_tv = 0x7f0e00f2;

	public static final int bring_money_dialog_code_created_tv = 0x7f0e00f3;

	public static final int lobby_clock = 0x7f0e00ed;

	public static final int close_italian_bring_money_dialog = 0x7f0e00ee;

	public static final int dialog_header_container = 0x7f0e00ad;

	public static final int demo_game_text = 0x7f0e00fb;

	public static final int real_game_text = 0x7f0e00f7;

	public static final int game_splash = 0x7f0e00cf;

	public static final int game_splash_screen = 0x7f0e00ce;

	public static final int btn_play_for_real = 0x7f0e00c0;

	public static final int btn_cashier = 0x7f0e00c1;

	public static final int text = 0x7f0e00dc;

	public static final int bet_per_hand_container = 0x7f0e00c6;

	public static final int bet_per_hand = 0x7f0e00c7;

	public static final int in_game_actionbar_limits = 0x7f0e00c8;

	public static final int menu_btn = 0x7f0e00c9;

	public static final int history_btn = 0x7f0e00cc;

	public static final int gdx_container = 0x7f0e00cd;

	public static final int game_area = 0x7f0e00d2;

	public static final int game_fragment = 0x7f0e00d3;

	public static final int frame = 0x7f0e00db;

	public static final int indicator = 0x7f0e00d9;

	/**
	 * clock_layout holds 0x7f0e0004, one of the lowest values here and far from lobby_clock
	 * (00ed), so the two clock fields do not form a numeric range.
	 */
	public static final int clock_layout = 0x7f0e0004;

	public static final int left_drawer = 0x7f0e00d6;

	public static final int drawer_layout = 0x7f0e00d0;

	public static final int settingsdialog_title = 0x7f0e0160;

	public static final int settingsdialog_list = 0x7f0e0161;

	public static final int rg_limits_warning_tv = 0x7f0e014a;

	public static final int rg_bet_text_edit = 0x7f0e0149;

	public static final int rg_game_period_spinner = 0x7f0e0150;

	public static final int continue_playing = 0x7f0e0141;

	public static final int reset_demo_balance_btn = 0x7f0e0144;

	public static final int ok_btn = 0x7f0e0143;

	public static final int rg_self_exclusion_cb = 0x7f0e014f;

	public static final int close_game_btn = 0x7f0e0152;

	public static final int blur_bg = 0x7f0e0114;

	public static final int dialog_view = 0x7f0e0116;

	public static final int loading_animation = 0x7f0e0115;

	public static final int forgot_password_btn = 0x7f0e011a;

	public static final int forgot_password_layout = 0x7f0e011b;

	public static final int ic_close_forgot_password = 0x7f0e011c;

	public static final int change_password_layout = 0x7f0e011d;

	/**
	 * The forgot-password and change-password fields fill 0x7f0e011a to 0x7f0e0120 with no gaps.
	 * submit_btn_change_password (011f) comes before cancel_btn_change_password (0120) in value,
	 * though it is declared after it.
	 */
	public static final int ic_close_change_password = 0x7f0e011e;

	public static final int cancel_btn_change_password = 0x7f0e0120;

	public static final int submit_btn_change_password = 0x7f0e011f;

	/**
	 * ic_close (0092) and cancel_btn (0084) are distinct from ic_close_forgot_password and
	 * cancel_btn_change_password despite the shared name prefixes.
	 */
	public static final int ic_close = 0x7f0e0092;

	public static final int cancel_btn = 0x7f0e0084;

	public static final int login_btn = 0x7f0e007b;

	public static final int new_pwd_edit = 0x7f0e00a1;

	public static final int old_pwd_edit = 0x7f0e00a0;

	public static final int submit_btn = 0x7f0e00a3;

	/**
	 * login_layout (0117), name_edit (0118) and password_edit (0119) are consecutive with one
	 * another but not with username_edit, birthdate_edit and email_edit, which take 00b9 to 00bb.
	 */
	public static final int login_layout = 0x7f0e0117;

	public static final int username_edit = 0x7f0e00b9;

	public static final int birthdate_edit = 0x7f0e00ba;

	public static final int email_edit = 0x7f0e00bb;

	public static final int password_edit = 0x7f0e0119;

	public static final int name_edit = 0x7f0e0118;

	public static final int confirm_new_pwd_edit = 0x7f0e00a2;

	public static final int confirm_button = 0x7f0e0086;

	public static final int proceed_game_btn = 0x7f0e008f;

	public static final int paytable_close = 0x7f0e0088;

	public static final int webview_dialog_title = 0x7f0e0087;

	public static final int tutorial_pager = 0x7f0e00d8;

	public static final int tutorial_text = 0x7f0e00da;

	public static final int container = 0x7f0e0089;

	public static final int bj_tutorial_hit = 0x7f0e008a;

	public static final int bj_tutorial_double = 0x7f0e008b;

	/**
	 * The jackpot, single-win and loss fields fill 0x7f0e007d to 0x7f0e0083 with no gaps, in an
	 * order unlike their declarations: loss_value_field 007d, wrong_loss_limit_message 007e,
	 * single_win_value_field 007f, single_win_switcher 0080, wrong_single_win_message 0081,
	 * jackpot_switcher 0082, jackpot_switcher_text 0083.
	 */
	public static final int jackpot_switcher_text = 0x7f0e0083;

	public static final int jackpot_switcher = 0x7f0e0082;

	public static final int single_win_value_field = 0x7f0e007f;

	public static final int single_win_switcher = 0x7f0e0080;

	public static final int loss_value_field = 0x7f0e007d;

	public static final int wrong_single_win_message = 0x7f0e0081;

	public static final int wrong_loss_limit_message = 0x7f0e007e;

	public static final int register_btn = 0x7f0e007c;

	public static final int game_name = 0x7f0e00af;

	public static final int game_bg = 0x7f0e00e5;

	/**
	 * balance_txt and balance are 00be and 00bf, and the bet and win containers with their totals
	 * are 00c2 to 00c5. The values between them, 00c0 and 00c1, belong to btn_play_for_real and
	 * btn_cashier, declared above.
	 */
	public static final int balance_txt = 0x7f0e00be;

	public static final int balance = 0x7f0e00bf;

	public static final int bet_container = 0x7f0e00c2;

	public static final int total_bet = 0x7f0e00c3;

	public static final int win_container = 0x7f0e00c4;

	public static final int total_win = 0x7f0e00c5;

	public static final int first_section = 0x7f0e00bc;

	public static final int game_loading_animation = 0x7f0e00e6;

	public static final int game_license_icon = 0x7f0e00e7;

	public static final int license_text = 0x7f0e00e8;

	public static final int accept_btn = 0x7f0e0079;

	public static final int decline_btn = 0x7f0e007a;

	public static final int forgot_password_divider = 0x7f0e0085;

	public static final int terms_web_view = 0x7f0e016a;

	public static final int divider = 0x7f0e016b;

	public static final int webview_dialog_webview = 0x7f0e016d;

	public static final int yes_btn = 0x7f0e016e;

	public static final int no_btn = 0x7f0e016f;

	/**
	 * table_limits (0154) is just below roulette_straight_limit (0155). The roulette fields span
	 * 0155 to 015f, but roulette_trio_limit, declared after red_black, holds 0158, between street
	 * and corner.
	 */
	public static final int table_limits = 0x7f0e0154;

	public static final int roulette_straight_limit = 0x7f0e0155;

	public static final int roulette_split_limit = 0x7f0e0156;

	public static final int roulette_street_limit = 0x7f0e0157;

	public static final int roulette_corner_limit = 0x7f0e0159;

	public static final int roulette_six_line_limit = 0x7f0e015a;

	public static final int roulette_column_limit = 0x7f0e015b;

	public static final int roulette_dozen_limit = 0x7f0e015c;

	public static final int roulette_red_black_limit = 0x7f0e015d;

	public static final int roulette_trio_limit = 0x7f0e0158;

	public static final int roulette_even_odd_limit = 0x7f0e015e;

	public static final int roulette_high_low_limit = 0x7f0e015f;

	/**
	 * insurance_indicator (00d4) is declared far from its numeric neighbours, game_fragment (00d3)
	 * and limitation_panel (00d5).
	 */
	public static final int insurance_indicator = 0x7f0e00d4;

	public static final int settings_item_text = 0x7f0e0162;

	public static final int settings_item_switcher = 0x7f0e0163;

	/**
	 * The splash_screen fields run from 0x7f0e0164 to 0x7f0e0168 in declaration order. No field
	 * here holds 0x7f0e0169, and terms_web_view resumes at 016a.
	 */
	public static final int splash_screen_logo = 0x7f0e0164;

	public static final int splash_screen_game_name = 0x7f0e0165;

	public static final int splash_screen_loading_animation = 0x7f0e0166;

	public static final int splash_screen_loading_hint = 0x7f0e0167;

	public static final int splash_screen_video = 0x7f0e0168;

	/**
	 * rg_time_spinner (0147) and rg_bet_limit_tv (0148) come after rg_limits_dialog_title (0145)
	 * and rg_session_time_tv (0146) in value, the reverse of their declaration order.
	 */
	public static final int rg_time_spinner = 0x7f0e0147;

	public static final int rg_bet_limit_tv = 0x7f0e0148;

	public static final int rg_limits_dialog_title = 0x7f0e0145;

	public static final int rg_session_time_tv = 0x7f0e0146;

	public static final int rg_warning_tv = 0x7f0e0151;

	public static final int web_view = 0x7f0e00ec;

	public static final int aams_code = 0x7f0e00f8;

	public static final int rop_code = 0x7f0e00f9;

	public static final int rop_date = 0x7f0e00fa;

	public static final int limits_text = 0x7f0e00ff;

	public static final int limits_check_img = 0x7f0e0100;

	public static final int rg_time = 0x7f0e00fe;

	/**
	 * limits_join_button (0105) is one above buttons_divider (0104), which is declared after it.
	 */
	public static final int limits_list = 0x7f0e0102;

	public static final int limits_cancel_button = 0x7f0e0103;

	public static final int limits_join_button = 0x7f0e0105;

	public static final int buttons_divider = 0x7f0e0104;

	public static final int stop_playing = 0x7f0e0142;

	public static final int rg_ok_btn = 0x7f0e014e;

	public static final int rg_notice_spinner = 0x7f0e014d;

	public static final int rg_expandable_menu_header = 0x7f0e014b;

	public static final int rg_expandable_menu = 0x7f0e014c;

	/**
	 * From here to the end, fields are sorted by name rather than by value, so values jump from
	 * 0x7f0e012a to 0x7f0e0066 to 0x7f0e0001 within three lines.
	 */
	public static final int action0 = 0x7f0e012a;

	public static final int action_bar = 0x7f0e0066;

	public static final int action_bar_spinner = 0x7f0e0001;

	/**
	 * always, collapseActionView, ifRoom, never and withText take the consecutive values
	 * 0x7f0e0039 to 0x7f0e003d, in the same order as their names.
	 */
	public static final int always = 0x7f0e0039;

	public static final int balance_container = 0x7f0e00bd;

	public static final int bring_money_dialog_progress = 0x7f0e00f6;

	public static final int cancel_action = 0x7f0e012b;

	public static final int cashier_btn = 0x7f0e0090;

	public static final int checkbox = 0x7f0e005e;

	public static final int collapseActionView = 0x7f0e003a;

	public static final int end = 0x7f0e0022;

	public static final int expanded_menu = 0x7f0e005d;

	public static final int ifRoom = 0x7f0e003b;

	public static final int ignore_btn = 0x7f0e0153;

	public static final int layout_root = 0x7f0e0075;

	public static final int licensing = 0x7f0e00d1;

	public static final int limitation_panel = 0x7f0e00d5;

	public static final int line3 = 0x7f0e0133;

	/**
	 * max_limit (00ca) and min_limit (00cb) sit between menu_btn (00c9) and history_btn (00cc),
	 * and max_limit holds the lower value of the two.
	 */
	public static final int max_limit = 0x7f0e00ca;

	public static final int min_limit = 0x7f0e00cb;

	/**
	 * multiply, screen, src_atop, src_in and src_over form an unbroken run from 0x7f0e0028 to
	 * 0x7f0e002c.
	 */
	public static final int multiply = 0x7f0e0028;

	public static final int never = 0x7f0e003c;

	/**
	 * none (0x7f0e0011) fills the value between homeAsUp (0010) and showCustom (0012), both
	 * declared near the top.
	 */
	public static final int none = 0x7f0e0011;

	public static final int radio = 0x7f0e0060;

	public static final int rg_limits = 0x7f0e00fd;

	public static final int screen = 0x7f0e0029;

	public static final int src_atop = 0x7f0e002a;

	public static final int src_in = 0x7f0e002b;

	public static final int src_over = 0x7f0e002c;

	public static final int status_bar_latest_event_content = 0x7f0e012c;

	public static final int tutorial_container = 0x7f0e00d7;

	public static final int withText = 0x7f0e003d;

	/**
	 * Last field. The semicolon after the closing brace of the class is an empty declaration that
	 * Java allows, and it has no effect on the constants.
	 */
	public static final int wrap_content = 0x7f0e001b;

};
