/*
 * Holds a fixed table of named int constants that other code reads by name instead of writing the
 * numbers inline. Most constants get their value in their own declaration, while seven are blank
 * finals filled in by the static initializer at the end of the class. Nothing in the class
 * computes or changes a value after class initialization, so the table is read-only for its whole
 * lifetime. Fields are ordered alphabetically by name, not by number, so new entries belong at
 * their place in the name order.
 */
package com.bralevo.nativecasino.resources;

/**
 * The class is final and declares no instance members, so it serves only as a namespace for its
 * static fields, and callers pass these ints around rather than any Dimens object.
 */
public final class Dimens {
	/**
	 * Each value is an identifier, not a measurement, so the number itself carries no size and
	 * arithmetic on it, such as scaling or adding padding, gives meaningless results. Because the
	 * field is static final with a constant initializer, javac copies the number into every class
	 * that reads it, so changing it here needs those callers recompiled too.
	 */
	public static final int abc_action_bar_content_inset_material = 2131230853;
	public static final int abc_action_bar_default_height_material = 2131230800;
	public static final int abc_action_bar_default_padding_end_material = 2131230854;
	public static final int abc_action_bar_default_padding_start_material = 2131230855;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131230865;
	public static final int abc_action_bar_overflow_padding_end_material = 2131230866;
	public static final int abc_action_bar_overflow_padding_start_material = 2131230867;
	public static final int abc_action_bar_progress_bar_size = 2131230801;
	public static final int abc_action_bar_stacked_max_height = 2131230868;
	public static final int abc_action_bar_stacked_tab_max_width = 2131230869;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230870;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131230871;
	public static final int abc_action_button_min_height_material = 2131230872;
	public static final int abc_action_button_min_width_material = 2131230873;
	public static final int abc_action_button_min_width_overflow_material = 2131230874;
	public static final int abc_alert_dialog_button_bar_height = 2131230799;
	public static final int abc_button_inset_horizontal_material = 2131230875;
	public static final int abc_button_inset_vertical_material = 2131230876;
	public static final int abc_button_padding_horizontal_material = 2131230877;
	public static final int abc_button_padding_vertical_material = 2131230878;
	public static final int abc_config_prefDialogWidth = 2131230805;
	public static final int abc_control_corner_material = 2131230879;
	public static final int abc_control_inset_material = 2131230880;
	public static final int abc_control_padding_material = 2131230881;
	public static final int abc_dialog_fixed_height_major = 2131230806;
	public static final int abc_dialog_fixed_height_minor = 2131230807;
	public static final int abc_dialog_fixed_width_major = 2131230808;
	public static final int abc_dialog_fixed_width_minor = 2131230809;
	public static final int abc_dialog_list_padding_vertical_material = 2131230882;
	public static final int abc_dialog_min_width_major = 2131230810;
	public static final int abc_dialog_min_width_minor = 2131230811;
	public static final int abc_dialog_padding_material = 2131230883;
	public static final int abc_dialog_padding_top_material = 2131230884;
	public static final int abc_disabled_alpha_material_dark = 2131230885;
	public static final int abc_disabled_alpha_material_light = 2131230886;
	public static final int abc_dropdownitem_icon_width = 2131230887;
	public static final int abc_dropdownitem_text_padding_left = 2131230888;
	public static final int abc_dropdownitem_text_padding_right = 2131230889;
	public static final int abc_edit_text_inset_bottom_material = 2131230890;
	public static final int abc_edit_text_inset_horizontal_material = 2131230891;
	public static final int abc_edit_text_inset_top_material = 2131230892;
	public static final int abc_floating_window_z = 2131230893;
	public static final int abc_list_item_padding_horizontal_material = 2131230894;
	public static final int abc_panel_menu_list_width = 2131230895;
	public static final int abc_search_view_preferred_width = 2131230896;
	public static final int abc_search_view_text_min_width = 2131230812;
	public static final int abc_seekbar_track_background_height_material = 2131230897;
	public static final int abc_seekbar_track_progress_height_material = 2131230898;
	public static final int abc_select_dialog_padding_start_material = 2131230899;
	public static final int abc_switch_padding = 2131230864;
	public static final int abc_text_size_body_1_material = 2131230900;
	public static final int abc_text_size_body_2_material = 2131230901;
	public static final int abc_text_size_button_material = 2131230902;
	public static final int abc_text_size_caption_material = 2131230903;
	public static final int abc_text_size_display_1_material = 2131230904;
	public static final int abc_text_size_display_2_material = 2131230905;
	public static final int abc_text_size_display_3_material = 2131230906;
	public static final int abc_text_size_display_4_material = 2131230907;
	public static final int abc_text_size_headline_material = 2131230908;
	public static final int abc_text_size_large_material = 2131230909;
	public static final int abc_text_size_medium_material = 2131230910;
	public static final int abc_text_size_menu_material = 2131230911;
	public static final int abc_text_size_small_material = 2131230912;
	public static final int abc_text_size_subhead_material = 2131230913;
	public static final int abc_text_size_subtitle_material_toolbar = 2131230802;
	public static final int abc_text_size_title_material = 2131230914;
	public static final int abc_text_size_title_material_toolbar = 2131230803;
	public static final int baccarat_paytable_title_text = 2131230915;
	/**
	 * Declared without an initializer, this blank final is assigned once in the static block
	 * below. It is therefore not a compile-time constant: readers load it at run time, which
	 * triggers initialization of Dimens, and it cannot appear as a switch case label or an
	 * annotation value, unlike the initialized fields around it.
	 */
	public static final int bj_tutorial_indicator_width;
	public static final int blackjack_tutorial_padding_bottom;
	public static final int button_corner_radius = 2131230917;
	/**
	 * Values are not in numeric order: this one, 2131230721, is smaller than the baccarat entry
	 * above it at 2131230915. Code should therefore not rely on ranges of these numbers or on
	 * comparing them.
	 */
	public static final int cashier_tabs_height = 2131230721;
	public static final int dialog_btn_text_size = 2131230813;
	public static final int dialog_hint_text_size = 2131230723;
	public static final int dialog_input_size = 2131230814;
	public static final int dialog_text_size = 2131230724;
	public static final int dialog_title_text_size = 2131230725;
	public static final int disabled_alpha_material_dark = 2131230939;
	public static final int disabled_alpha_material_light = 2131230940;
	public static final int game_action_bar_balance_container_width = 2131230726;
	public static final int game_action_bar_btn_height = 2131230727;
	public static final int game_action_bar_btn_margin_left = 2131230728;
	public static final int game_action_bar_btn_text_size = 2131230729;
	public static final int game_action_bar_container_width = 2131230730;
	public static final int game_action_bar_first_section_padding_left = 2131230731;
	public static final int game_action_bar_first_section_padding_right = 2131230732;
	public static final int game_action_bar_height = 2131230733;
	public static final int game_action_bar_icon_size = 2131230734;
	/**
	 * Both menu button widths are blank finals too. Their static values, 2131230735 and
	 * 2131230736, sit between the icon size at 2131230734 and the menu item height at 2131230737,
	 * so the numbering runs on whichever way a field is initialized.
	 */
	public static final int game_action_bar_menu_btn_width_default;
	public static final int game_action_bar_menu_btn_width_pressed;
	public static final int game_action_bar_menu_item_height = 2131230737;
	public static final int game_action_bar_menu_item_width = 2131230738;
	public static final int game_action_bar_menu_text_size = 2131230739;
	public static final int game_action_bar_min_max_padding = 2131230740;
	public static final int game_action_bar_min_max_text_width = 2131230741;
	public static final int game_action_bar_section_padding = 2131230815;
	public static final int game_action_bar_white_text_size = 2131230742;
	public static final int game_action_bar_yellow_text_size = 2131230743;
	public static final int game_splash_screen_loader_width = 2131230756;
	public static final int highlight_alpha_material_colored = 2131230941;
	public static final int highlight_alpha_material_dark = 2131230942;
	public static final int highlight_alpha_material_light = 2131230943;
	public static final int licensee_bar_height = 2131230757;
	public static final int licensee_bar_text_size = 2131230758;
	/**
	 * Another blank final whose number is set in the static block. Giving it an initializer here
	 * as well would be a compile error, since a final field may be assigned only once.
	 */
	public static final int limits_dialog_width;
	public static final int lobby_action_bar_button_padding = 2131230759;
	public static final int lobby_action_bar_text_size = 2131230761;
	public static final int lobby_categories_bottom_panel_button_icon_padding = 2131230765;
	public static final int lobby_categories_bottom_panel_button_icon_size = 2131230766;
	public static final int login_dialog_button_height = 2131230844;
	public static final int login_dialog_button_shadow_thickness = 2131230845;
	public static final int login_dialog_width = 2131230846;
	public static final int notification_large_icon_height = 2131230948;
	public static final int notification_large_icon_width = 2131230949;
	public static final int notification_subtext_size = 2131230950;
	public static final int paytable_line_margin = 2131230951;
	public static final int paytable_text = 2131230774;
	public static final int paytable_title = 2131230775;
	public static final int popup_button_height = 2131230962;
	public static final int popup_corner_radius = 2131230963;
	public static final int popup_ic_close_size = 2131230964;
	/**
	 * The dialog height and width here are blank finals, while the panel fields after them are
	 * initialized inline. A switch on these values can use the panel constants as case labels but
	 * not these two.
	 */
	public static final int rg_limits_dialog_height;
	public static final int rg_limits_dialog_width;
	public static final int rg_limits_panel_height = 2131230778;
	public static final int rg_limits_panel_padding = 2131230779;
	public static final int rg_limits_panel_radius = 2131230780;
	public static final int rg_limits_panel_text_size = 2131230781;
	public static final int roulette_paytable_text = 2131230782;
	public static final int roulette_paytable_title = 2131230783;
	public static final int splash_screen_animation_margin = 2131230785;
	public static final int splash_screen_game_name_text_size = 2131230786;
	public static final int splash_screen_loading_text_size = 2131230787;
	public static final int splash_screen_logo_height = 2131230788;
	public static final int splash_screen_logo_width = 2131230789;
	public static final int tutorial_footer_height = 2131230790;
	public static final int tutorial_text_big_size = 2131230791;
	public static final int tutorial_text_medium_size = 2131230792;
	public static final int tutorial_text_small_size = 2131230793;
	public static final int tutorial_tip_width = 2131230796;
	/**
	 * The half-width entry is not half of tutorial_tip_width: the two numbers are 2131230796 and
	 * 2131230797, differing by one, because each simply names its own entry and neither number is
	 * derived from the other.
	 */
	public static final int tutorial_tip_width_half = 2131230797;

	static {
		// Assigns all seven blank finals declared above in one place. The compiler requires each
		// of them to be set exactly once in this block, so removing a line or adding a second
		// assignment for the same field fails to compile.
		bj_tutorial_indicator_width = 2131230720;
		blackjack_tutorial_padding_bottom = 2131230916;
		game_action_bar_menu_btn_width_default = 2131230735;
		game_action_bar_menu_btn_width_pressed = 2131230736;
		limits_dialog_width = 2131230816;
		rg_limits_dialog_height = 2131230776;
		// Last of the seven assignments. Once this block ends, every field holds its final value
		// and the class is fully initialized for any reader.
		rg_limits_dialog_width = 2131230777;
	}
}
