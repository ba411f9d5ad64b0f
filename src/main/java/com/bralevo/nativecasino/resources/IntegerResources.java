/*
 * Names integer constants that all begin with 0x7f0c and are all distinct. Each one is a static
 * final int set from a literal, so javac copies its value into every class that reads it, and
 * those classes must be recompiled after a value changes here.
 */
package com.bralevo.nativecasino.resources;

public final class IntegerResources {

	   public static final int abc_max_action_buttons = 0x7f0c0001;

	   public static final int abc_config_activityDefaultDur = 0x7f0c0003;

	   public static final int abc_config_activityShortDur = 0x7f0c0004;

	   public static final int cancel_button_image_alpha = 0x7f0c0006;

	   /**
	    * Declared before config_timeout, yet its value, 0x7f0c000b, is higher than
	    * config_timeout's 0x7f0c0007.
	    */
	   public static final int status_bar_notification_info_maxnum= 0x7f0c000b;

	   public static final int config_timeout = 0x7f0c0007;

	   public static final int rg_bet_limit_max = 0x7f0c0009;

	   public static final int rg_bet_limit_min = 0x7f0c000a;

}
