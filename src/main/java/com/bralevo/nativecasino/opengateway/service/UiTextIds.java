/*
 * Named integer constants: each UT_ name, plus app_name, is bound to a fixed literal value. All
 * values are distinct, so they can serve as separate case labels in one switch. As static final
 * int constants they are copied into the code that uses them at compile time, so a change here
 * takes effect elsewhere only after that code is recompiled.
 */
package com.bralevo.nativecasino.opengateway.service;

public final class UiTextIds {

	public static final int UT_GAMEORDER = 2131165517;
	public static final int UT_DEPOSIT = 2131165326;
	public static final int UT_WITHDRAW = 2131165329;
	public static final int UT_LOGIN = 2131165520;
	public static final int UT_REGISTRATION = 2131165327;
	public static final int UT_TRANSACTIONS_HISTORY = 2131165328;
	public static final int UT_CDN = 2131165512;
	public static final int UT_CASHIER = 2131165511;
	public static final int UT_CUSTOMER_SUPPORT = 2131165513;
	public static final int UT_LAST_APP_VERSION = 2131165518;
	public static final int UT_UNKNOWN = 2131165542;
	public static final int UT_UPDATE = 2131165543;
	public static final int UT_FORCE_UPDATE = 2131165515;
	public static final int UT_NATIVE_SELFEXCLUSION = 2131165527;
	public static final int UT_RESPONSIBLE_GAMING = 2131165540;
	public static final int UT_NATIVE_PROMOTIONS_ANDROID = 2131165525;
	public static final int UT_NATIVE_HISTORY = 2131165523;
	public static final int UT_NATIVE_REALITYCHECK = 2131165526;
	public static final int UT_NATIVE_BONUS = 2131165521;
	public static final int UT_NATIVE_UK_REGULATIONS = 2131165529;
	public static final int UT_NATIVE_TIMEOUT = 2131165528;
	public static final int UT_FORGOT_PASSWORD = 2131165516;
	public static final int UT_ABOUT = 2131165509;
	public static final int UT_FAQ = 2131165514;
	public static final int UT_PRIVACY_POLICY = 2131165532;
	public static final int UT_TERMS_AND_CONDITIONS = 2131165541;
	public static final int UT_LICENSING_AND_REGULATION = 2131165519;
	public static final int UT_ALTERNATE_REGISTRATION = 2131165510;
	/**
	 * Each promotion banner variant has its own constant; nothing in this class chooses between
	 * them.
	 */
	public static final int UT_PROMOTIONS_BANNER_IPHONE_4INCH = 2131165537;
	public static final int UT_PROMOTIONS_BANNER_IPHONE = 2131165536;
	public static final int UT_PROMOTIONS_BANNER_IPAD = 2131165534;
	public static final int UT_PROMOTIONS_BANNER_IPHONE_RETINA = 2131165538;
	public static final int UT_PROMOTIONS_BANNER_IPAD_RETINA = 2131165535;
	public static final int UT_NATIVE_VERSION_DROID = 2131165531;
	public static final int UT_NATIVE_UPDATE_DROID = 2131165530;
	public static final int UT_NATIVE_FORCE_DROID = 2131165522;
	public static final int UT_PROMOTIONS = 2131165533;
	public static final int UT_PROMOTIONS_BANNER_PAGE = 2131165539;
	public static final int UT_NATIVE_INBOX = 2131165524;
	/**
	 * The only constant without the UT_ prefix, so code must refer to it by this lowercase name.
	 */
	public static final int app_name = 2131165343;
}
