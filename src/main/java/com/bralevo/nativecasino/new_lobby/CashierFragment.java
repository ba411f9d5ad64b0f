package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.CustomWebView;

/**
 * Cashier popup with deposit, withdraw and history tabs, each a page of the cashier site in one
 * web view (WebPageClient handles the site's native_* and tel:/mailto: links).
 */
public class CashierFragment extends PopupFragment {
    private CustomWebView webView;

    public static CashierFragment newInstance(String title, String depositUrl, String withdrawUrl, String historyUrl) {
        CashierFragment fragment = new CashierFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("depositUrl", depositUrl);
        bundle.putString("withdrawUrl", withdrawUrl);
        bundle.putString("historyUrl", historyUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cashier_fragment, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        webView = new CustomWebView(getActivity());
        ((FrameLayout) view.findViewById(R.id.web_view_container)).addView(webView);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new ConfirmUnloadChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        NavButtonClickListener tabs = new NavButtonClickListener(this);
        view.findViewById(R.id.btn_deposit).setOnClickListener(tabs);
        view.findViewById(R.id.btn_withdraw).setOnClickListener(tabs);
        view.findViewById(R.id.btn_history).setOnClickListener(tabs);
        view.findViewById(R.id.ic_close).setOnClickListener(new ControllerClickListener(this));
        // The tab asked for under "url" (a key such as "withdrawUrl"), else the deposit page.
        selectTab(getArguments().getString("url", "depositUrl"));
        return view;
    }

    /**
     * Loads the page stored under the key ("depositUrl", "withdrawUrl", "historyUrl"); a tab
     * without a url shows a blank page.
     */
    public void selectTab(String key) {
        String url = getArguments().getString(key);
        webView.loadUrl(url != null ? url : "about:blank");
    }
}
