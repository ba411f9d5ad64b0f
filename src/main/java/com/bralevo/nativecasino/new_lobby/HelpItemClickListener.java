/*
 * Handles taps in the help list. It builds a title and URL bundle for the chosen item and opens a
 * WebViewFragment with it in the help fragment's child frame. Each URL comes either from the
 * session manager or from a string resource, chosen for support and FAQ by boolean resources. The
 * app version row opens nothing.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

    final HelpFragment owner;
    final HelpListAdapter adapter;

    HelpItemClickListener(HelpFragment owner, HelpListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's filtered list, not HelpItem.values(), so the item is
        // always looked up through the adapter.
        HelpItem item = (HelpItem) adapter.getItem(position);
        Bundle bundle = new Bundle();
        switch (item) {
            case CustomerSupport:
                bundle.putString("title", owner.getString(R.string.customer_support));
                // The web_customer_support flag chooses between the session's customer support URL
                // and a URL kept in a string resource.
                if (owner.getResources().getBoolean(R.bool.web_customer_support)) {
                    bundle.putString("url", SessionManager.getInstance().getUrl(UrlType.UT_CUSTOMER_SUPPORT));
                } else {
                    bundle.putString("url", owner.getString(R.string.customer_support_html));
                }
                break;
            case PrivacyPolicy:
                bundle.putString("title", owner.getString(R.string.privacy_policy));
                // Privacy policy and terms have no local alternative and always take their URL
                // from the session manager.
                bundle.putString("url", SessionManager.getInstance().getUrl(UrlType.UT_PRIVACY_POLICY));
                break;
            case TermsAndConditions:
                bundle.putString("title", owner.getString(R.string.terms_and_conditions_title));
                bundle.putString("url", SessionManager.getInstance().getUrl(UrlType.UT_TERMS_AND_CONDITIONS));
                break;
            case AppVersion:
                // The version row only displays text, so returning here skips the fragment
                // transaction entirely.
                return;
            case FAQ:
            // FAQ shares the default branch, so any constant without its own case also opens the
            // FAQ page.
            default:
                bundle.putString("title", owner.getString(R.string.faq));
                if (owner.getResources().getBoolean(R.bool.web_faq)) {
                    bundle.putString("url", SessionManager.getInstance().getUrl(UrlType.UT_FAQ));
                } else {
                    bundle.putString("url", owner.getString(R.string.fag_html));
                }
                break;
        }
        // Each tap replaces whatever is in R.id.frame with a new fragment tagged
        // helpInnerFragment. No back stack entry is added.
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        owner.getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.menu_fragment_in, R.anim.empty)
                .replace(R.id.frame, fragment, "helpInnerFragment")
                .commit();
    }
}
