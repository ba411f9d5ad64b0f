/*
 * Maps each of a fixed set of names to a fixed int value, with no methods, no mutable state and no
 * required call order; other code reads a value simply by naming the field. Every field is public
 * static final with a literal initializer, so Java treats each one as a compile-time constant and
 * copies the number into any class that references it when that class is compiled. A changed value
 * therefore reaches callers only after they are recompiled. Fields are listed by name rather than
 * by value, and no two fields share a value, so each int identifies exactly one name in this
 * class.
 */
package com.bralevo.nativecasino.resources;

/**
 * Being final, the class cannot be subclassed, and everything in it is static, so callers use it
 * only as a namespace such as DrawableIds.background and need no instance. Because the fields are
 * compile-time constants they may serve as case labels in a switch, where two equal values in one
 * switch would fail to compile; keeping every value distinct avoids that.
 */
public final class DrawableIds {
    /**
     * Values mostly rise with declaration order but are not a continuous count. The step from this
     * field to the next is 2 (2130837504 to 2130837506), and later gaps are larger, so an id
     * cannot be found by adding to a neighbour's value unless the run between them is unbroken.
     */
    public static final int _18                                     = 2130837504;
    /**
     * From here through abc_textfield_search_material the values rise by exactly 1 per line, from
     * 2130837506 to 2130837580, which makes 75 consecutive values (580 minus 506 plus 1) with no
     * gap inside the block.
     */
    public static final int abc_ab_share_pack_mtrl_alpha            = 2130837506;
    public static final int abc_action_bar_item_background_material = 2130837507;
    public static final int abc_btn_borderless_material             = 2130837508;
    public static final int abc_btn_check_material                  = 2130837509;
    /**
     * The numeric suffixes in these names do not carry into the values: the _000 and _015 fields
     * sit one apart, at 2130837510 and 2130837511, so arithmetic on a suffix cannot be used to
     * reach an id.
     */
    public static final int abc_btn_check_to_on_mtrl_000            = 2130837510;
    public static final int abc_btn_check_to_on_mtrl_015            = 2130837511;
    public static final int abc_btn_colored_material                = 2130837512;
    public static final int abc_btn_default_mtrl_shape              = 2130837513;
    public static final int abc_btn_radio_material                  = 2130837514;
    public static final int abc_btn_radio_to_on_mtrl_000            = 2130837515;
    public static final int abc_btn_radio_to_on_mtrl_015            = 2130837516;
    public static final int abc_btn_rating_star_off_mtrl_alpha      = 2130837517;
    public static final int abc_btn_rating_star_on_mtrl_alpha       = 2130837518;
    /**
     * The same holds here: the suffixes 00001 and 00012 differ by 11, but the values 2130837519
     * and 2130837520 differ by 1.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001         = 2130837519;
    public static final int abc_btn_switch_to_on_mtrl_00012         = 2130837520;
    public static final int abc_cab_background_internal_bg          = 2130837521;
    public static final int abc_cab_background_top_material         = 2130837522;
    public static final int abc_cab_background_top_mtrl_alpha       = 2130837523;
    public static final int abc_control_background_material         = 2130837524;
    public static final int abc_dialog_material_background_dark     = 2130837525;
    public static final int abc_dialog_material_background_light    = 2130837526;
    public static final int abc_edit_text_material                  = 2130837527;
    public static final int abc_ic_ab_back_mtrl_am_alpha           = 2130837528;
    public static final int abc_ic_clear_mtrl_alpha                 = 2130837529;
    public static final int abc_ic_commit_search_api_mtrl_alpha     = 2130837530;
    public static final int abc_ic_go_search_api_mtrl_alpha         = 2130837531;
    public static final int abc_ic_menu_copy_mtrl_am_alpha          = 2130837532;
    public static final int abc_ic_menu_cut_mtrl_alpha              = 2130837533;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha     = 2130837534;
    public static final int abc_ic_menu_paste_mtrl_am_alpha         = 2130837535;
    public static final int abc_ic_menu_selectall_mtrl_alpha        = 2130837536;
    public static final int abc_ic_menu_share_mtrl_alpha            = 2130837537;
    public static final int abc_ic_search_api_mtrl_alpha            = 2130837538;
    public static final int abc_ic_star_black_16dp                  = 2130837539;
    public static final int abc_ic_star_black_36dp                  = 2130837540;
    public static final int abc_ic_star_half_black_16dp             = 2130837541;
    public static final int abc_ic_star_half_black_36dp             = 2130837542;
    public static final int abc_ic_voice_search_api_mtrl_alpha      = 2130837543;
    public static final int abc_item_background_holo_dark           = 2130837544;
    public static final int abc_item_background_holo_light          = 2130837545;
    public static final int abc_list_divider_mtrl_alpha             = 2130837546;
    public static final int abc_list_focused_holo                   = 2130837547;
    public static final int abc_list_longpressed_holo               = 2130837548;
    public static final int abc_list_pressed_holo_dark              = 2130837549;
    public static final int abc_list_pressed_holo_light             = 2130837550;
    /**
     * A longer name breaks the column alignment of the initializers here and on the next line;
     * alignment has no effect on the values.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2130837551;
    public static final int abc_list_selector_background_transition_holo_light = 2130837552;
    public static final int abc_list_selector_disabled_holo_dark    = 2130837553;
    public static final int abc_list_selector_disabled_holo_light   = 2130837554;
    public static final int abc_list_selector_holo_dark             = 2130837555;
    public static final int abc_list_selector_holo_light            = 2130837556;
    public static final int abc_menu_hardkey_panel_mtrl_mult        = 2130837557;
    public static final int abc_popup_background_mtrl_mult          = 2130837558;
    public static final int abc_ratingbar_full_material             = 2130837559;
    public static final int abc_ratingbar_indicator_material        = 2130837560;
    public static final int abc_ratingbar_small_material            = 2130837561;
    public static final int abc_scrubber_control_off_mtrl_alpha     = 2130837562;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837563;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837564;
    public static final int abc_scrubber_primary_mtrl_alpha         = 2130837565;
    public static final int abc_scrubber_track_mtrl_alpha           = 2130837566;
    public static final int abc_seekbar_thumb_material              = 2130837567;
    public static final int abc_seekbar_track_material              = 2130837568;
    public static final int abc_spinner_mtrl_am_alpha               = 2130837569;
    public static final int abc_spinner_textfield_background_material = 2130837570;
    public static final int abc_switch_thumb_material               = 2130837571;
    public static final int abc_switch_track_mtrl_alpha             = 2130837572;
    public static final int abc_tab_indicator_material              = 2130837573;
    public static final int abc_tab_indicator_mtrl_alpha            = 2130837574;
    public static final int abc_text_cursor_material                = 2130837575;
    public static final int abc_textfield_activated_mtrl_alpha      = 2130837576;
    public static final int abc_textfield_default_mtrl_alpha         = 2130837577;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837578;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837579;
    public static final int abc_textfield_search_material           = 2130837580;
    /**
     * The contiguous run continues for three more fields to arr_up_w at 2130837583. Then the
     * sequence jumps to 2130837586 for auto_exclusion, so 2130837584 and 2130837585 belong to no
     * field in this class.
     */
    public static final int arr_down                                = 2130837581;
    public static final int arr_down_w                              = 2130837582;
    public static final int arr_up_w                                = 2130837583;
    public static final int auto_exclusion                          = 2130837586;
    public static final int autocontrol                             = 2130837587;
    /**
     * Gaps widen from here on, for example 2130837591 for background followed by 2130837603 for
     * the next field, so position in the list says nothing about the size of the next value.
     */
    public static final int background                              = 2130837591;
    public static final int bj_tutorial_footer_background           = 2130837603;
    public static final int bj_tutorial_indicator_circle            = 2130837604;
    public static final int bj_tutorial_indicator_circle_active     = 2130837605;
    public static final int blue_button_background                  = 2130837610;
    public static final int branded_logo_intro                      = 2130837612;
    public static final int btn_close_paytable                      = 2130837614;
    public static final int btn_close_paytable_roulette             = 2130837615;
    /**
     * The four btn_green fields are not one run: active and background are 2130837618 and
     * 2130837619, while normal and pressed jump to 2130837623 and 2130837624.
     */
    public static final int btn_green_active                        = 2130837618;
    public static final int btn_green_background                    = 2130837619;
    public static final int btn_green_normal                        = 2130837623;
    public static final int btn_green_pressed                       = 2130837624;
    /**
     * The main-menu item fields take four consecutive values, 2130837628 through 2130837631, with
     * the _last pair placed first because the fields are listed by name.
     */
    public static final int btn_main_menu_item_last_normal          = 2130837628;
    public static final int btn_main_menu_item_last_pressed         = 2130837629;
    public static final int btn_main_menu_item_normal               = 2130837630;
    public static final int btn_main_menu_item_pressed              = 2130837631;
    public static final int btn_play_normal                         = 2130837633;
    public static final int btn_play_pressed                        = 2130837634;
    public static final int button_bg                               = 2130837636;
    public static final int cross                                   = 2130837686;
    public static final int dialog_background                       = 2130837693;
    public static final int dialog_bg_top                           = 2130837694;
    public static final int dialog_title_background                 = 2130837695;
    public static final int disabled_right_button                   = 2130837696;
    /**
     * The six finger fields are consecutive, from 2130837702 to 2130837707, so within this block
     * each name sits exactly one above the one before it.
     */
    public static final int finger_double_swipe                     = 2130837702;
    public static final int finger_double_tap                       = 2130837703;
    public static final int finger_split                            = 2130837704;
    public static final int finger_swipe                            = 2130837705;
    public static final int finger_swipe_right                      = 2130837706;
    public static final int finger_tap                              = 2130837707;
    /**
     * The game_action_bar fields and game_loading_anim form one unbroken run from 2130837711 to
     * 2130837718.
     */
    public static final int game_action_bar_background              = 2130837711;
    public static final int game_action_bar_history_btn             = 2130837712;
    public static final int game_action_bar_history_btn_disable     = 2130837713;
    public static final int game_action_bar_history_btn_normal      = 2130837714;
    public static final int game_action_bar_history_btn_pressed     = 2130837715;
    public static final int game_action_bar_menu_btn_default        = 2130837716;
    public static final int game_action_bar_menu_btn_pressed        = 2130837717;
    public static final int game_loading_anim                       = 2130837718;
    public static final int ic_calendar                             = 2130837723;
    public static final int ic_check                                = 2130837725;
    public static final int ic_close                                = 2130837726;
    public static final int ic_email                                = 2130837731;
    /**
     * A base name and its _normal and _pressed variants take three consecutive values here
     * (2130837732, 2130837733, 2130837734). The same pattern repeats for ic_hand, ic_lobby,
     * ic_options, ic_paytable and ic_rules, so for each of those triples the pressed value equals
     * the base value plus 2.
     */
    public static final int ic_euro                                 = 2130837732;
    public static final int ic_euro_normal                          = 2130837733;
    public static final int ic_euro_pressed                         = 2130837734;
    public static final int ic_hand                                 = 2130837735;
    public static final int ic_hand_normal                          = 2130837736;
    public static final int ic_hand_pressed                         = 2130837737;
    public static final int ic_history                              = 2130837738;
    public static final int ic_lobby                                = 2130837741;
    public static final int ic_lobby_normal                         = 2130837742;
    public static final int ic_lobby_pressed                        = 2130837743;
    public static final int ic_main_menu                            = 2130837744;
    public static final int ic_new_pwd                              = 2130837768;
    /**
     * The off/on fields and their _disabled variants occupy four consecutive values, 2130837770
     * through 2130837773. The sort order puts off before on, so off is not simply on plus one.
     */
    public static final int ic_off                                  = 2130837770;
    public static final int ic_off_disabled                         = 2130837771;
    public static final int ic_on                                   = 2130837772;
    public static final int ic_on_disabled                          = 2130837773;
    public static final int ic_options                              = 2130837774;
    public static final int ic_options_normal                       = 2130837775;
    public static final int ic_options_pressed                      = 2130837776;
    public static final int ic_paytable                             = 2130837777;
    public static final int ic_paytable_normal                      = 2130837778;
    public static final int ic_paytable_pressed                     = 2130837779;
    public static final int ic_pwd                                  = 2130837780;
    /**
     * These two responsible-gambling pairs are separate runs: the first pair is 2130837781 and
     * 2130837782, and the next pair starts at 2130837785, with ic_responsible_gambling_in_game at
     * 2130837784 between them.
     */
    public static final int ic_respons_gambl_normal                 = 2130837781;
    public static final int ic_respons_gambl_pressed                = 2130837782;
    public static final int ic_responsible_gambling_in_game         = 2130837784;
    public static final int ic_responsible_normal                   = 2130837785;
    public static final int ic_responsible_pressed                  = 2130837786;
    public static final int ic_rules                                = 2130837788;
    public static final int ic_rules_normal                         = 2130837789;
    public static final int ic_rules_pressed                        = 2130837790;
    public static final int ic_username                             = 2130837805;
    /**
     * Names beginning ico_ follow every ic_ name because the underscore character sorts before the
     * letter o. The five ico_ values are consecutive, 2130837809 through 2130837813.
     */
    public static final int ico_18                                  = 2130837809;
    public static final int ico_aams                                = 2130837810;
    public static final int ico_aams2                               = 2130837811;
    public static final int ico_gioco                               = 2130837812;
    public static final int ico_stop                                = 2130837813;
    public static final int juego_seguro                            = 2130837830;
    public static final int licensing_panel_background              = 2130837831;
    public static final int limitation_panel_bg                     = 2130837832;
    /**
     * loader is 2130837833, one below loader_00000. The frames that follow run without a gap, so
     * frame n equals 2130837834 plus n; for example, loader_00042 is 2130837834 + 42 = 2130837876,
     * matching its literal.
     */
    public static final int loader                                  = 2130837833;
    public static final int loader_00000                            = 2130837834;
    public static final int loader_00001                            = 2130837835;
    public static final int loader_00002                            = 2130837836;
    public static final int loader_00003                            = 2130837837;
    public static final int loader_00004                            = 2130837838;
    public static final int loader_00005                            = 2130837839;
    public static final int loader_00006                            = 2130837840;
    public static final int loader_00007                            = 2130837841;
    public static final int loader_00008                            = 2130837842;
    public static final int loader_00009                            = 2130837843;
    public static final int loader_00010                            = 2130837844;
    public static final int loader_00011                            = 2130837845;
    public static final int loader_00012                            = 2130837846;
    public static final int loader_00013                            = 2130837847;
    public static final int loader_00014                            = 2130837848;
    public static final int loader_00015                            = 2130837849;
    public static final int loader_00016                            = 2130837850;
    public static final int loader_00017                            = 2130837851;
    public static final int loader_00018                            = 2130837852;
    public static final int loader_00019                            = 2130837853;
    public static final int loader_00020                            = 2130837854;
    public static final int loader_00021                            = 2130837855;
    public static final int loader_00022                            = 2130837856;
    public static final int loader_00023                            = 2130837857;
    public static final int loader_00024                            = 2130837858;
    public static final int loader_00025                            = 2130837859;
    public static final int loader_00026                            = 2130837860;
    public static final int loader_00027                            = 2130837861;
    public static final int loader_00028                            = 2130837862;
    public static final int loader_00029                            = 2130837863;
    public static final int loader_00030                            = 2130837864;
    public static final int loader_00031                            = 2130837865;
    public static final int loader_00032                            = 2130837866;
    public static final int loader_00033                            = 2130837867;
    public static final int loader_00034                            = 2130837868;
    public static final int loader_00035                            = 2130837869;
    public static final int loader_00036                            = 2130837870;
    public static final int loader_00037                            = 2130837871;
    public static final int loader_00038                            = 2130837872;
    public static final int loader_00039                            = 2130837873;
    public static final int loader_00040                            = 2130837874;
    public static final int loader_00041                            = 2130837875;
    public static final int loader_00042                            = 2130837876;
    public static final int loader_00043                            = 2130837877;
    public static final int loader_00044                            = 2130837878;
    public static final int loader_00045                            = 2130837879;
    public static final int loader_00046                            = 2130837880;
    public static final int loader_00047                            = 2130837881;
    public static final int loader_00048                            = 2130837882;
    public static final int loader_00049                            = 2130837883;
    public static final int loader_00050                            = 2130837884;
    public static final int loader_00051                            = 2130837885;
    public static final int loader_00052                            = 2130837886;
    public static final int loader_00053                            = 2130837887;
    public static final int loader_00054                            = 2130837888;
    public static final int loader_00055                            = 2130837889;
    public static final int loader_00056                            = 2130837890;
    public static final int loader_00057                            = 2130837891;
    public static final int loader_00058                            = 2130837892;
    public static final int loader_00059                            = 2130837893;
    /**
     * A midpoint check of the same rule: loader_00060 is 2130837834 + 60 = 2130837894, which is
     * the literal given, so the run has no gap up to here.
     */
    public static final int loader_00060                            = 2130837894;
    public static final int loader_00061                            = 2130837895;
    public static final int loader_00062                            = 2130837896;
    public static final int loader_00063                            = 2130837897;
    public static final int loader_00064                            = 2130837898;
    public static final int loader_00065                            = 2130837899;
    public static final int loader_00066                            = 2130837900;
    public static final int loader_00067                            = 2130837901;
    public static final int loader_00068                            = 2130837902;
    public static final int loader_00069                            = 2130837903;
    public static final int loader_00070                            = 2130837904;
    public static final int loader_00071                            = 2130837905;
    public static final int loader_00072                            = 2130837906;
    public static final int loader_00073                            = 2130837907;
    public static final int loader_00074                            = 2130837908;
    public static final int loader_00075                            = 2130837909;
    public static final int loader_00076                            = 2130837910;
    public static final int loader_00077                            = 2130837911;
    public static final int loader_00078                            = 2130837912;
    public static final int loader_00079                            = 2130837913;
    public static final int loader_00080                            = 2130837914;
    public static final int loader_00081                            = 2130837915;
    public static final int loader_00082                            = 2130837916;
    public static final int loader_00083                            = 2130837917;
    public static final int loader_00084                            = 2130837918;
    public static final int loader_00085                            = 2130837919;
    public static final int loader_00086                            = 2130837920;
    public static final int loader_00087                            = 2130837921;
    public static final int loader_00088                            = 2130837922;
    public static final int loader_00089                            = 2130837923;
    public static final int loader_00090                            = 2130837924;
    public static final int loader_00091                            = 2130837925;
    public static final int loader_00092                            = 2130837926;
    public static final int loader_00093                            = 2130837927;
    public static final int loader_00094                            = 2130837928;
    public static final int loader_00095                            = 2130837929;
    public static final int loader_00096                            = 2130837930;
    public static final int loader_00097                            = 2130837931;
    public static final int loader_00098                            = 2130837932;
    public static final int loader_00099                            = 2130837933;
    public static final int loader_00100                            = 2130837934;
    public static final int loader_00101                            = 2130837935;
    public static final int loader_00102                            = 2130837936;
    public static final int loader_00103                            = 2130837937;
    public static final int loader_00104                            = 2130837938;
    public static final int loader_00105                            = 2130837939;
    public static final int loader_00106                            = 2130837940;
    public static final int loader_00107                            = 2130837941;
    public static final int loader_00108                            = 2130837942;
    public static final int loader_00109                            = 2130837943;
    public static final int loader_00110                            = 2130837944;
    public static final int loader_00111                            = 2130837945;
    public static final int loader_00112                            = 2130837946;
    public static final int loader_00113                            = 2130837947;
    public static final int loader_00114                            = 2130837948;
    public static final int loader_00115                            = 2130837949;
    public static final int loader_00116                            = 2130837950;
    public static final int loader_00117                            = 2130837951;
    public static final int loader_00118                            = 2130837952;
    /**
     * This is the last frame: 2130837834 + 119 = 2130837953, so the frames cover 120 values.
     * loading_animation takes the very next value, 2130837954, right after this one.
     */
    public static final int loader_00119                            = 2130837953;
    public static final int loading_animation                       = 2130837954;
    /**
     * The login_dialog fields form one unbroken run of 11 values, from 2130837973 to 2130837983.
     * Each button has base, _normal and _pressed entries one apart, the same triple pattern as the
     * ic_ icons.
     */
    public static final int login_dialog_bg_top                     = 2130837973;
    public static final int login_dialog_blue_button_left           = 2130837974;
    public static final int login_dialog_blue_button_left_normal    = 2130837975;
    public static final int login_dialog_blue_button_left_pressed   = 2130837976;
    public static final int login_dialog_blue_button_right          = 2130837977;
    public static final int login_dialog_blue_button_right_normal   = 2130837978;
    public static final int login_dialog_blue_button_right_pressed  = 2130837979;
    public static final int login_dialog_green_button               = 2130837980;
    public static final int login_dialog_green_button_normal        = 2130837981;
    public static final int login_dialog_green_button_pressed       = 2130837982;
    public static final int login_dialog_input                      = 2130837983;
    public static final int marvel_iron_man                         = 2130837984;
    public static final int menu_background                         = 2130837985;
    public static final int menu_background_last                    = 2130837986;
    /**
     * This value is larger than every other value in the class, including the last field's
     * 2130838041. Its position between menu_background_last (2130837986) and
     * options_switch_bg_selector (2130837988) therefore comes from name order alone, which
     * confirms that the fields are not sorted by value.
     */
    public static final int notification_template_icon_bg           = 2130838044;
    /**
     * Value order resumes here from menu_background_last, skipping only 2130837987.
     */
    public static final int options_switch_bg_selector              = 2130837988;
    public static final int paytable                                = 2130837989;
    public static final int paytable_line                           = 2130837990;
    public static final int paytable_roulette                       = 2130837991;
    /**
     * The four popup button fields are consecutive, 2130837997 through 2130838000, and the _left
     * and _right variants sit directly after the plain one.
     */
    public static final int popup_button_bg                         = 2130837997;
    public static final int popup_button_left_bg                    = 2130837998;
    public static final int popup_button_right_bg                   = 2130837999;
    public static final int popup_confirm_button_right_bg           = 2130838000;
    /**
     * The eight preloader fields run without a gap, so preloader_n equals 2130838002 plus n; for
     * example, preloader_5 is 2130838002 + 5 = 2130838007. Unlike the loader frames, the numbering
     * starts at 1, not 0.
     */
    public static final int preloader_1                             = 2130838003;
    public static final int preloader_2                             = 2130838004;
    public static final int preloader_3                             = 2130838005;
    public static final int preloader_4                             = 2130838006;
    public static final int preloader_5                             = 2130838007;
    public static final int preloader_6                             = 2130838008;
    public static final int preloader_7                             = 2130838009;
    public static final int preloader_8                             = 2130838010;
    /**
     * This field and the four rg_ fields form one run, 2130838013 through 2130838017, so the rg_
     * values follow the responsible_gamble_spain value directly.
     */
    public static final int responsible_gamble_spain                = 2130838013;
    public static final int rg_selection_bg                         = 2130838014;
    public static final int rg_selection_disabled_bg                = 2130838015;
    public static final int rg_selection_enabled_bg                 = 2130838016;
    public static final int rg_wrong_selection_bg                   = 2130838017;
    public static final int rounded_input_bg                        = 2130838022;
    public static final int splashscreen_bg                         = 2130838035;
    public static final int tip_border                              = 2130838040;
    /**
     * This is the last field in declaration order but not the largest value; that is
     * notification_template_icon_bg at 2130838044. Code that wants the maximum id cannot simply
     * take the final field.
     */
    public static final int top_bar_status_bg                       = 2130838041;
}
