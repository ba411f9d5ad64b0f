/*
 * Web popup that switches between a login page and a registration page, whose URLs come from its
 * arguments. registerMode picks the page; ToggleClickListener flips it, then calls
 * updateToggleText and loadUrlForMode in that order.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import casino.android.everestcasino.com.R;

public class LoginWebFragment extends WebViewFragment
{

	public LoginWebFragment()
	{
	}

	public static LoginWebFragment newInstance2(String s, String s1)
	{
		LoginWebFragment loginwebfragment = new LoginWebFragment();
		Bundle bundle = new Bundle();
		bundle.putString("loginUri", s);
		bundle.putString("registerUri", s1);
		loginwebfragment.setArguments(bundle);
		return loginwebfragment;
	}

	/**
	 * The button names the other mode and the title names the current one; in login mode, for
	 * example, the button reads Register and the title reads Login.
	 */
	final void updateToggleText()
	{
		int i;
		if(registerMode)
			i = R.string.Login;
		else
			i = R.string.Register;
		toggleButton.setText(i);
		if(!registerMode)
			i = R.string.Login;
		else
			i = R.string.Register;
		titleView.setText(i);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = createView(R.layout.web_login_fragment, layoutinflater, viewgroup, bundle);
		toggleButton = (Button)view.findViewById(R.id.login_register_btn);
		toggleButton.setOnClickListener(new ToggleClickListener(this));
		updateToggleText();
		// Only a fresh creation loads a page; when there is saved state, nothing is loaded here.
		if(bundle == null)
			loadUrlForMode();
		return view;
	}

	final void loadUrlForMode()
	{
		if(registerMode)
			webView.loadUrl(getArguments().getString("registerUri"));
		else
			webView.loadUrl(getArguments().getString("loginUri"));
	}

	private Button toggleButton;
	boolean registerMode;
}
