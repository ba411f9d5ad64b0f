/*
 * Shows terms and conditions loaded from a URI in a WebView, inside a dialog the user cannot
 * cancel. showTerms passes the URI as the "uri" argument. onCreateView loads that URI on first
 * creation; after recreation it restores the WebView state saved in onSaveInstanceState. Accept
 * and decline both report to the host Activity and then dismiss the dialog.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.bralevo.nativecasino.R;

public class TermsAndConditionsDialog extends DialogFragment implements View.OnClickListener {
    private WebView termsWebView;

    public static void showTerms(String uri, FragmentManager fragmentManager){
        TermsAndConditionsDialog dialog = new TermsAndConditionsDialog();
        Bundle extras = new Bundle();
        extras.putString("uri", uri);
        dialog.setArguments(extras);
        dialog.show(fragmentManager, "termsAndConditionsDialogTag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_CustomDialog);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.terms_and_conditions, container, false);
        // Turning off cancel means the back key cannot close the dialog, so the user must press
        // accept or decline.
        setCancelable(false);
        termsWebView = (WebView) view.findViewById(R.id.terms_web_view);
        view.findViewById(R.id.accept_btn).setOnClickListener(this);
        view.findViewById(R.id.decline_btn).setOnClickListener(this);
        // A saved state means the fragment was recreated, so the page state is restored instead of
        // reloading the URI.
        if (savedInstanceState != null) {
            termsWebView.restoreState(savedInstanceState);
        }else{
            termsWebView.loadUrl(getArguments().getString("uri"));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        termsWebView.saveState(outState);
    }

    /**
     * The host Activity must implement TermsDecisionListener. Any click other than the accept
     * button reports false.
     */
    @Override
    public void onClick(View v) {
        ((TermsDecisionListener) getActivity()).onTermsResult(v.getId() == R.id.accept_btn);
        dismiss();
    }
}
