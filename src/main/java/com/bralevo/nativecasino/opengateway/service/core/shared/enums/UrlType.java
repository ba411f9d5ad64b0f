/*
 * Lists the kinds of URL the app knows, each tied to a UiTextIds value used as a string resource
 * id. getName turns a constant into its localized text through a Context, and fromString reverses
 * that by comparing texts; fromInt maps by declaration position instead.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.enums;

import android.content.Context;

import com.bralevo.nativecasino.opengateway.service.UiTextIds;

public enum UrlType {
    UT_REGISTRATION(UiTextIds.UT_REGISTRATION),
    UT_CASHIER(UiTextIds.UT_CASHIER),
    UT_PROMOTIONS(UiTextIds.UT_PROMOTIONS),
    UT_UNKNOWN(UiTextIds.UT_UNKNOWN),
    UT_FORCE_UPDATE(UiTextIds.UT_FORCE_UPDATE),
    UT_UPDATE(UiTextIds.UT_UPDATE),
    UT_LAST_APP_VERSION(UiTextIds.UT_LAST_APP_VERSION),
    UT_LOGIN(UiTextIds.UT_LOGIN),
    UT_CDN(UiTextIds.UT_CDN),
    UT_DEPOSIT(UiTextIds.UT_DEPOSIT),
    UT_WITHDRAW(UiTextIds.UT_WITHDRAW),
    UT_TRANSACTIONS_HISTORY(UiTextIds.UT_TRANSACTIONS_HISTORY),
    UT_PROMOTIONS_BANNER_PAGE(UiTextIds.UT_PROMOTIONS_BANNER_PAGE),
    UT_PROMOTIONS_BANNER_IPHONE(UiTextIds.UT_PROMOTIONS_BANNER_IPHONE),
    UT_PROMOTIONS_BANNER_IPHONE_RETINA(UiTextIds.UT_PROMOTIONS_BANNER_IPHONE_RETINA),
    UT_PROMOTIONS_BANNER_IPAD(UiTextIds.UT_PROMOTIONS_BANNER_IPAD),
    UT_PROMOTIONS_BANNER_IPAD_RETINA(UiTextIds.UT_PROMOTIONS_BANNER_IPAD_RETINA),
    UT_PROMOTIONS_BANNER_IPHONE_4INCH(UiTextIds.UT_PROMOTIONS_BANNER_IPHONE_4INCH),
    UT_FORGOT_PASSWORD(UiTextIds.UT_FORGOT_PASSWORD),
    UT_CUSTOMER_SUPPORT(UiTextIds.UT_CUSTOMER_SUPPORT),
    UT_RESPONSIBLE_GAMING(UiTextIds.UT_RESPONSIBLE_GAMING),
    UT_TERMS_AND_CONDITIONS(UiTextIds.UT_TERMS_AND_CONDITIONS),
    UT_PRIVACY_POLICY(UiTextIds.UT_PRIVACY_POLICY),
    UT_LICENSING_AND_REGULATION(UiTextIds.UT_LICENSING_AND_REGULATION),
    UT_FAQ(UiTextIds.UT_FAQ),
    UT_ABOUT(UiTextIds.UT_ABOUT),
    UT_NATIVE_UK_REGULATIONS(UiTextIds.UT_NATIVE_UK_REGULATIONS),
    UT_NATIVE_FORCE_DROID(UiTextIds.UT_NATIVE_FORCE_DROID),
    UT_NATIVE_UPDATE_DROID(UiTextIds.UT_NATIVE_UPDATE_DROID),
    UT_NATIVE_VERSION_DROID(UiTextIds.UT_NATIVE_VERSION_DROID),
    UT_NATIVE_TIMEOUT(UiTextIds.UT_NATIVE_TIMEOUT),
    UT_NATIVE_INBOX(UiTextIds.UT_NATIVE_INBOX),
    UT_NATIVE_BONUS(UiTextIds.UT_NATIVE_BONUS),
    UT_NATIVE_SELFEXCLUSION(UiTextIds.UT_NATIVE_SELFEXCLUSION),
    UT_ALTERNATE_REGISTRATION(UiTextIds.UT_ALTERNATE_REGISTRATION),
    UT_REALITY_CHECK(UiTextIds.UT_NATIVE_REALITYCHECK),
    UT_GAMEORDER(UiTextIds.UT_GAMEORDER),
    UT_HISTORY(UiTextIds.UT_NATIVE_HISTORY),
    UT_NATIVE_PROMOTIONS_ANDROID(UiTextIds.UT_NATIVE_PROMOTIONS_ANDROID);

    /**
     * Resource id passed to Context.getString; -1 when the String constructor was used.
     */
    private final int name_id;

    /**
     * Ignores its argument and records -1 as the resource id.
     */
    UrlType(String value) {
        name_id = -1;
    }

    UrlType(int value)
    {
        name_id = value;
    }

    /**
     * Result depends on the Context's resources, so the same constant can give different text per
     * locale.
     */
    public String getName(Context context)
    {
        return context.getString(name_id);
    }

    /**
     * Scans in declaration order and returns the first constant whose text equals str; no match,
     * including a null str, gives UT_UNKNOWN.
     */
    public static UrlType fromString(Context context, String str) {
        for(UrlType type : values()) {
            if(type.getName(context).equals(str)) {
                return type;
            }
        }
        return UT_UNKNOWN;
    }

    /**
     * Uses position, not any id: 0 gives UT_REGISTRATION, 3 gives UT_UNKNOWN; inserting or
     * reordering constants changes these results, and a value outside 0 to 38 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static UrlType fromInt(int type) {
        return values()[type];
    }

}
