/*
 * Gathers named int identifiers in one place so other code can refer to each entry by name instead
 * of by a bare number. Each field is an independent constant, and there are no methods, so there
 * is no shared state and no call order to respect. Callers compare and pass around the numbers
 * themselves; the names only select them. Closely related names such as Cashier, CASHIER and
 * UT_CASHIER map to different numbers. Picking the wrong spelling therefore compiles and silently
 * yields another identifier.
 */
package com.bralevo.nativecasino.resources;

/**
 * Every field is public static final int with a literal initializer, which makes each one a
 * compile-time constant. The Java compiler copies such values into every class that reads them, so
 * after changing a number here, all referencing classes must be recompiled or they keep the old
 * value. Being constant expressions, these fields can also serve as case labels in a switch.
 * Declaration order carries no meaning: fields are grouped loosely by topic, and within a group
 * the values are often out of step with the order of the lines.
 */
public final class ResourceIds {

    /**
     * Declaration order and value order disagree from the very first lines. accept_string is
     * 2131165340 but is declared above aams_session_code_is at 2131165339. The numbers follow the
     * character-by-character order of the names ("aams" before "acce"), not the order of the
     * lines.
     */
    public static final int accept_string = 2131165340;
    public static final int aams_session_code_is = 2131165339;
    public static final int Add_money = 2131165235;
    public static final int app_name = 2131165343;
    public static final int bring_to_the_table = 2131165346;
    /**
     * Cashier here (2131165244), CASHIER further down (2131165240) and UT_CASHIER (2131165511) are
     * three separate values. Code that matches on one of them will not match the others.
     */
    public static final int Cancel = 2131165242;
    public static final int Cashier = 2131165244;
    public static final int code_created = 2131165349;
    public static final int Confirm = 2131165246;
    public static final int continue_playing = 2131165557;
    public static final int DOUBLE = 2131165248;
    public static final int Do_you_have_an_account = 2131165252;
    public static final int Double_Tap_to_repeat_previous_bet_and_DEAL = 2131165253;
    /**
     * Deposit (2131165251) and UT_DEPOSIT (2131165326) are distinct. Likewise, Withdraw
     * (2131165333) and UT_WITHDRAW (2131165329) are distinct.
     */
    public static final int Deposit = 2131165251;
    public static final int dont_show_instructions = 2131165561;
    public static final int decline_str = 2131165355;
    public static final int dialog_font = 2131165560;
    public static final int MAIN_ACTIONS_AREA = 2131165277;
    public static final int enable_download_manager = 2131165563;
    public static final int email = 2131165562;
    public static final int go_to_settings = 2131165566;
    public static final int HIT = 2131165264;
    public static final int History = 2131165266;
    public static final int italian_money_bring_dialog_title = 2131165364;
    public static final int loading = 2131165367;
    public static final int Join = 2131165270;
    public static final int last_right_of_participation_code = 2131165365;
    public static final int Login = 2131165273;
    public static final int main_small_font = 2131165580;
    public static final int main_medium_font = 2131165579;
    public static final int main_large_font = 2131165578;
    public static final int MAX = 2131165278;
    public static final int MIN = 2131165279;
    /**
     * Change_Password is declared among the general names, but its value 2131165474 lies in the
     * range of the game title constants. It falls between Casino_Holdem (2131165473) and
     * Chinese_Kitchen (2131165475).
     */
    public static final int Change_Password = 2131165474;
    /**
     * Upper-case NO (2131165280) and no_str (2131165370) are different values. So are YES
     * (2131165334) and yes_str (2131165465). A check against one of them never matches the other.
     */
    public static final int NO = 2131165280;
    public static final int new_password = 2131165583;
    public static final int no_str = 2131165370;
    public static final int Register = 2131165297;
    public static final int PLAY_FOR_REAL = 2131165285;
    public static final int Proceed_to_game = 2131165293;
    public static final int password = 2131165373;
    public static final int preview_bg_folder_name = 2131165587;
    public static final int options_title = 2131165372;
    public static final int old_password = 2131165585;
    public static final int rules_title = 2131165456;
    public static final int Reset_demo_balance = 2131165298;
    public static final int stop_playing = 2131165592;
    public static final int SPLIT = 2131165303;
    public static final int STAND = 2131165304;
    public static final int Select_game_limits = 2131165305;
    public static final int Swipe_down = 2131165311;
    public static final int Swipe_down_to_UNDO = 2131165312;
    public static final int Swipe_down_to_confirm_insurance = 2131165313;
    public static final int Swipe_down_with_two_fingers = 2131165314;
    public static final int Swipe_to_the_right = 2131165315;
    public static final int Swipe_to_the_right_to_reject_insurance = 2131165316;
    public static final int terms_and_conditions_title = 2131165460;
    public static final int TOTAL_BET = 2131165317;
    public static final int TOTAL_WIN = 2131165318;
    public static final int Tap_here_to_start_NEW_GAME = 2131165322;
    public static final int Tap_to_DEAL = 2131165323;
    public static final int username = 2131165462;
    public static final int Use_pinch_gesture = 2131165331;
    /**
     * Most UT_ constants form one unbroken run from 2131165509 (UT_ABOUT) to 2131165543
     * (UT_UPDATE), rising in ordinal name order. For example, UT_CASHIER is 2131165511 and UT_CDN
     * is 2131165512.
     */
    public static final int UT_ABOUT = 2131165509;
    public static final int UT_ALTERNATE_REGISTRATION = 2131165510;
    public static final int UT_CASHIER = 2131165511;
    public static final int UT_CDN = 2131165512;
    public static final int UT_CUSTOMER_SUPPORT = 2131165513;
    /**
     * UT_DEPOSIT sits apart from the main UT_ run. It is one of four UT_ values at 2131165326 to
     * 2131165329 (UT_DEPOSIT, UT_REGISTRATION, UT_TRANSACTIONS_HISTORY, UT_WITHDRAW). A range test
     * over 2131165509 to 2131165543 would therefore miss these four.
     */
    public static final int UT_DEPOSIT = 2131165326;
    public static final int UT_FAQ = 2131165514;
    public static final int UT_FORCE_UPDATE = 2131165515;
    public static final int UT_FORGOT_PASSWORD = 2131165516;
    public static final int UT_GAMEORDER = 2131165517;
    public static final int UT_LAST_APP_VERSION = 2131165518;
    public static final int UT_LICENSING_AND_REGULATION = 2131165519;
    public static final int UT_LOGIN = 2131165520;
    public static final int UT_NATIVE_BONUS = 2131165521;
    public static final int UT_NATIVE_FORCE_DROID = 2131165522;
    public static final int UT_NATIVE_HISTORY = 2131165523;
    public static final int UT_NATIVE_INBOX = 2131165524;
    public static final int UT_NATIVE_PROMOTIONS_ANDROID = 2131165525;
    public static final int UT_NATIVE_REALITYCHECK = 2131165526;
    public static final int UT_NATIVE_SELFEXCLUSION = 2131165527;
    public static final int UT_NATIVE_TIMEOUT = 2131165528;
    public static final int UT_NATIVE_UK_REGULATIONS = 2131165529;
    public static final int UT_NATIVE_UPDATE_DROID = 2131165530;
    public static final int UT_NATIVE_VERSION_DROID = 2131165531;
    public static final int UT_PRIVACY_POLICY = 2131165532;
    public static final int UT_PROMOTIONS = 2131165533;
    public static final int UT_PROMOTIONS_BANNER_IPAD = 2131165534;
    public static final int UT_PROMOTIONS_BANNER_IPAD_RETINA = 2131165535;
    public static final int UT_PROMOTIONS_BANNER_IPHONE = 2131165536;
    public static final int UT_PROMOTIONS_BANNER_IPHONE_4INCH = 2131165537;
    public static final int UT_PROMOTIONS_BANNER_IPHONE_RETINA = 2131165538;
    public static final int UT_PROMOTIONS_BANNER_PAGE = 2131165539;
    public static final int UT_REGISTRATION = 2131165327;
    public static final int UT_RESPONSIBLE_GAMING = 2131165540;
    public static final int UT_TERMS_AND_CONDITIONS = 2131165541;
    public static final int UT_TRANSACTIONS_HISTORY = 2131165328;
    public static final int UT_WITHDRAW = 2131165329;
    /**
     * UT_UPDATE is declared before UT_UNKNOWN but holds the larger value: 2131165543 against
     * 2131165542. This matches name order, since "UN" sorts before "UP".
     */
    public static final int UT_UPDATE = 2131165543;
    public static final int UT_UNKNOWN = 2131165542;
    public static final int YES = 2131165334;
    public static final int yes_str = 2131165465;
    public static final int Withdraw = 2131165333;
    public static final int your_balance_is = 2131165467;

    /**
     * These upper-case names are separate values from their lower-case or mixed-case look-alikes
     * elsewhere in the class. For example, CASHIER is 2131165240 while Cashier is 2131165244.
     */
    public static final int LOBBY = 2131165272;
    public static final int CASHIER = 2131165240;
    public static final int PAYTABLE = 2131165284;
    public static final int OPTIONS = 2131165282;
    /**
     * Four responsible-gambling names map to four different values. RESPONSIBLE_GAMBLING is
     * 2131165295, responsible_gambling is 2131165438, UT_RESPONSIBLE_GAMING is 2131165540, and
     * Responsible_gaming_Auto_Play is 2131165500.
     */
    public static final int RESPONSIBLE_GAMBLING = 2131165295;
    /**
     * SELF_EXCLUSION (2131165301), rg_self_exclusion (2131165453) and UT_NATIVE_SELFEXCLUSION
     * (2131165527) are distinct values. Choose the one the consuming code actually compares
     * against.
     */
    public static final int SELF_EXCLUSION = 2131165301;
    public static final int RULES = 2131165296;
    public static final int CHEATS = 2131165241;
    public static final int Please_enter_your_username_and_password = 2131165291;
    public static final int Please_enter_your_username = 2131165290;
    public static final int Please_enter_your_password = 2131165289;
    public static final int Tap_anywhere_to_continue = 2131165320;
    public static final int Game_not_complete_message = 2131165263;
    public static final int Error = 2131165256;
    public static final int Failed_to_connect_to_server = 2131165258;
    public static final int You_have_insufficient_funds_to_place_this_bet = 2131165336;
    public static final int Your_device_is_not_connected_to_the_Internet = 2131165338;
    public static final int You_have_a_broken_game_to_finish = 2131165335;
    public static final int Tap_anywhere_to_go_the_next_step = 2131165321;
    public static final int Your_demo_balance_is_not_enough_to_place_this_bet = 2131165337;
    public static final int Balance_is_below_the_minimum_stake = 2131165239;
    public static final int Demo_balance_is_below_the_minimum_stake = 2131165250;
    public static final int DEMO_BALANCE = 2131165247;
    public static final int BET_PER_HAND = 2131165237;
    public static final int BALANCE = 2131165236;
    public static final int Exit = 2131165257;
    public static final int Forgot_Password = 2131165260;
    public static final int Gambling_activity_is_not_permitted_in_your_location = 2131165261;
    public static final int Game_in_progress = 2131165262;
    public static final int Submit = 2131165506;
    public static final int ok = 2131165371;
    public static final int you_have_already_brought_to_table = 2131165466;
    /**
     * Unlike its neighbours, this value (2131165234) sits just below Add_money (2131165235). It is
     * the lowest value outside the abc_ block at the end of the class.
     */
    public static final int status_bar_notification_info_overflow = 2131165234;

    /**
     * Passwords_not_equals (2131165492) and the Please_* entries that follow take values inside
     * the range used by the game title constants. They are not near the earlier Please_* prompts
     * at 2131165289 to 2131165291.
     */
    public static final int Passwords_not_equals = 2131165492;
    public static final int Please_confirm_password = 2131165494;
    public static final int Please_enter_new_password = 2131165495;
    public static final int Please_enter_temp_password = 2131165496;
    public static final int Please_enter_valid_email = 2131165497;
    public static final int Please_enter_your_birthdate = 2131165498;
    public static final int Please_enter_your_email = 2131165499;
    public static final int birthdate = 2131165549;
    public static final int new_password_equals_old = 2131165584;
    public static final int password_was_changed = 2131165586;

    /**
     * The rg_ constants fill the unbroken run 2131165439 to 2131165453, fifteen values in ordinal
     * name order. For example, rg_close_game is the lowest at 2131165439 and rg_self_exclusion the
     * highest at 2131165453. rg_limits_n (2131165442) falls between rg_ignore and
     * rg_limits_selection_bet_limit because "n" sorts before "s".
     */
    public static final int rg_player_timeout_message = 2131165452;
    public static final int rg_limits_selection_warning = 2131165451;
    public static final int rg_limits_selection_less_option = 2131165446;
    public static final int rg_limits_selection_more_option = 2131165447;
    public static final int rg_limits_selection_dialog_title = 2131165444;
    public static final int rg_limits_selection_invalid_amount = 2131165445;
    public static final int rg_limits_selection_notice_interval = 2131165448;
    public static final int rg_limits_selection_session_timer = 2131165449;
    public static final int rg_limits_selection_tip = 2131165450;
    public static final int rg_ignore = 2131165441;
    public static final int rg_game_period_restrictions = 2131165440;
    public static final int rg_self_exclusion = 2131165453;
    public static final int rg_close_game = 2131165439;
    public static final int NO_MIN_LIMIT_NO_MAX_LIMIT = 2131165281;
    public static final int rg_limits_selection_bet_limit = 2131165443;
	/**
	 * rg_limits_n and limits_item_format are declared with tab indentation, unlike the surrounding
	 * lines. This has no effect on their values.
	 */
	public static final int rg_limits_n = 2131165442;
	public static final int limits_item_format = 2131165366;
    public static final int responsible_gambling = 2131165438;
    public static final int self_exclusion_message = 2131165457;
    public static final int cooling_off_message = 2131165351;
    public static final int italian_info_message = 2131165362;
    public static final int italian_limit_message = 2131165363;

    public static final int quick_play = 2131165435;
    public static final int Responsible_gaming_Auto_Play = 2131165500;
    /**
     * The three Stop_* values are not in declaration order. Stop_auto_play_on_jackpot_win
     * (2131165308) is lower than Stop_auto_play_on_overall_loss_of (2131165309), which is lower
     * than Stop_on_single_win_more_than (2131165310).
     */
    public static final int Stop_auto_play_on_overall_loss_of = 2131165309;
    public static final int Stop_on_single_win_more_than = 2131165310;
    public static final int Stop_auto_play_on_jackpot_win = 2131165308;
    public static final int gladiator_splash_text = 2131165360;
    public static final int Invalid_amount_loss_limit_message = 2131165268;
    public static final int Invalid_amount_single_win_limit_message = 2131165269;
    public static final int Loss_limit_is_low_message = 2131165276;
    public static final int Too_high_loss_limit_message = 2131165324;
    public static final int Too_high_single_win_limit_message = 2131165325;

    public static final int url_prefix = 2131165461;
    public static final int server_time = 2131165458;

    /**
     * Every paytable_ constant, including the Hold'em and roulette groups below, lies in one
     * unbroken run from 2131165374 to 2131165431. That is 58 values in ordinal name order.
     * paytable_title (2131165430) and paytable_x_y (2131165431) come near the end of the run
     * because 't' and 'x' sort late.
     */
    public static final int paytable_title = 2131165430;
    public static final int paytable_blackjack = 2131165393;
    public static final int paytable_regular_win = 2131165408;
    public static final int paytable_insurance_bet = 2131165403;
    public static final int paytable_x_y = 2131165431;
    public static final int paytable_players_win = 2131165406;
    public static final int paytable_player_bet = 2131165405;
    public static final int paytable_bankers_win = 2131165392;
    public static final int paytable_banker_bet = 2131165391;
    public static final int paytable_tie = 2131165427;
    public static final int paytable_tie_bet = 2131165428;
    /**
     * paytable_1_to_1 (2131165378) and paytable_1_to_1_ast (2131165379) are adjacent values, since
     * one name is a prefix of the other. Each still needs its own comparison.
     */
    public static final int paytable_1_to_1 = 2131165378;
    public static final int paytable_2_to_1 = 2131165381;
    public static final int paytable_10_to_1 = 2131165375;
    public static final int paytable_50_to_1 = 2131165387;
    public static final int paytable_3_to_2 = 2131165385;
    public static final int paytable_tie_hands = 2131165429;
    public static final int paytable_push = 2131165407;
    public static final int paytable_1_to_1_ast = 2131165379;
    /**
     * Ordering is by characters, not by the numbers in the names. Because '0' sorts before '_',
     * paytable_100_to_1 (2131165374) comes before paytable_10_to_1 (2131165375). Likewise,
     * paytable_20_to_1 (2131165380) comes before paytable_2_to_1 (2131165381).
     */
    public static final int paytable_100_to_1 = 2131165374;
    public static final int paytable_11_to_1 = 2131165376;
    public static final int paytable_17_to_1 = 2131165377;
    public static final int paytable_20_to_1 = 2131165380;
    public static final int paytable_30_to_1 = 2131165382;
    public static final int paytable_35_to_1 = 2131165383;
    public static final int paytable_3_to_1 = 2131165384;
    public static final int paytable_40_to_1 = 2131165386;
    public static final int paytable_5_to_1 = 2131165388;
    public static final int paytable_7_to_1 = 2131165389;
    public static final int paytable_8_to_1 = 2131165390;
    public static final int paytable_note = 2131165404;
    public static final int please_enter_a_valid_amount = 2131165432;
    public static final int check_email_for_password = 2131165555;
    public static final int insurance = 2131165361;
    public static final int never_offer_insurance = 2131165369;

    /**
     * The Hold'em payout constants cover every value from 2131165394 (paytable_holdem_aa_payouts)
     * to 2131165402 (paytable_holdem_straight_or_lower). They sit between paytable_blackjack
     * (2131165393) and paytable_insurance_bet (2131165403).
     */
    public static final int paytable_holdem_pair_of_aces_to_straight = 2131165399;
    public static final int paytable_holdem_straight_or_lower = 2131165402;
    public static final int paytable_holdem_flush = 2131165396;
    public static final int paytable_holdem_four_of_a_kind = 2131165397;
    public static final int paytable_holdem_full_house = 2131165398;
    public static final int paytable_holdem_straight_flush = 2131165401;
    public static final int paytable_holdem_royal_flush = 2131165400;
    public static final int paytable_holdem_ante_payouts = 2131165395;
    public static final int paytable_holdem_aa_payouts = 2131165394;

    /**
     * The roulette constants cover every value from 2131165409 (paytable_roulette_bets) to
     * 2131165426 (paytable_roulette_trio), eighteen in all. paytable_roulette_table_limits is
     * declared last but holds 2131165425, just below trio.
     */
    public static final int paytable_roulette_payouts = 2131165419;
    public static final int paytable_roulette_red_black = 2131165420;
    public static final int paytable_roulette_high_low = 2131165414;
    public static final int paytable_roulette_even_odd = 2131165413;
    public static final int paytable_roulette_dozen = 2131165412;
    public static final int paytable_roulette_column = 2131165410;
    public static final int paytable_roulette_min_max = 2131165417;
    public static final int paytable_roulette_straight = 2131165423;
    public static final int paytable_roulette_split = 2131165422;
    public static final int paytable_roulette_street = 2131165424;
    public static final int paytable_roulette_trio = 2131165426;
    public static final int paytable_roulette_corner = 2131165411;
    public static final int paytable_roulette_six_line = 2131165421;
    public static final int paytable_roulette_inside_bets = 2131165415;
    public static final int paytable_roulette_outside_bets = 2131165418;
    public static final int paytable_roulette_bets = 2131165409;
    public static final int paytable_roulette_limits = 2131165416;
    public static final int paytable_roulette_table_limits = 2131165425;

    /**
     * These constants start at 2131165549 (birthdate) and above, after the UT_ run ends at
     * 2131165543. Their declaration order is again unrelated to their values: default_cdn is
     * 2131165559 while cdn_icon_path is 2131165551.
     */
    public static final int default_cdn = 2131165559;
    public static final int cdn_icon_path = 2131165551;
    public static final int cdn_preview_bg_path = 2131165552;
    public static final int cdn_preview_path = 2131165553;
    public static final int reenter_password = 2131165589;
    public static final int preview_folder_name = 2131165588;
    public static final int icon_folder_name = 2131165568;
    public static final int htmlgames_config_path = 2131165567;
    public static final int native_games_config = 2131165581;
    public static final int native_res_cdn_path = 2131165582;
    public static final int games_resources_version = 2131165564;
    public static final int all_games_are_downloaded = 2131165341;
    public static final int all_games_are_downloaded_title = 2131165342;
    public static final int casino_music = 2131165347;
    public static final int casino_sounds = 2131165348;
    public static final int customer_support = 2131165352;
    public static final int customer_support_mail = 2131165558;
    /**
     * The game title constants span 2131165468 (Baccarat) to 2131165544 (Vacation_Station). Most
     * fall before the UT_ run, but Vacation_Station lies one above UT_UPDATE (2131165543).
     */
    public static final int Baccarat = 2131165468;
    public static final int Blackjack_3Hand = 2131165469;
    public static final int Blackjack_5Hand = 2131165470;
    public static final int Blackjack_Ace = 2131165471;
    public static final int Burning_Cherry_3D = 2131165472;
    public static final int Casino_Holdem = 2131165473;
    public static final int Chinese_Kitchen = 2131165475;
    public static final int Clover_Gold = 2131165476;
    public static final int European_Roulette = 2131165477;
    public static final int Football_Carnival = 2131165479;
    public static final int Fortunes_of_the_Fox = 2131165480;
    public static final int Frankie_Dettori_Magic_7_Jackpot = 2131165481;
    public static final int Frankie_Dettoris = 2131165482;
    public static final int Gladiator_Jackpot = 2131165484;
    public static final int Hotel_Of_Horror = 2131165485;
    public static final int Incredible_Hulk = 2131165486;
    public static final int Iron_Man_2 = 2131165487;
    public static final int Iron_Man_3 = 2131165488;
    public static final int Jacks_or_Better = 2131165489;
    public static final int Marilyn_Monroe = 2131165490;
    public static final int Ocean_Princess = 2131165491;
    public static final int Pink_Panther = 2131165493;
    public static final int Roulette = 2131165501;
    public static final int Royal_Roulette = 2131165503;
    public static final int Sherlock_Mystery = 2131165504;
    public static final int Spider_Man = 2131165505;
    public static final int Temple_Trove = 2131165507;
    public static final int The_Three_Musketeers = 2131165508;
    public static final int Vacation_Station = 2131165544;

    /**
     * The abc_ constants hold nineteen consecutive values, 2131165184 to 2131165202, the lowest in
     * the class. They are ordered the same way in both declaration and value.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
}
