/*
 * Lists the help menu entries, each tied to a label string resource, and filters them down to
 * those named in a string-array resource.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;

import casino.android.everestcasino.com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum HelpItem {
    FAQ(R.string.faq),
    CustomerSupport(R.string.customer_support),
    PrivacyPolicy(R.string.privacy_policy),
    TermsAndConditions(R.string.terms_and_conditions_title),
    AppVersion(R.string.app_version);

    HelpItem(int label) {
        this.label = label;
    }

    int label;

    /**
     * Matches on each label's resolved text rather than on the constant name, and keeps
     * declaration order. For example, an array listing only the support and FAQ labels yields FAQ,
     * then CustomerSupport.
     */
    public static List filterAvailable(Context ctx) {
        List availableItemsNames = Arrays.asList(ctx.getResources().getStringArray(R.array.help_list_items));
        List results = new ArrayList();
        for (HelpItem item : values()) {
            if (availableItemsNames.contains(ctx.getString(item.label))) {
                results.add(item);
            }
        }
        return results;
    }
}
