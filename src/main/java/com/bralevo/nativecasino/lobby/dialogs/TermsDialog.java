/*
 * Shows terms loaded from a URL in a full-screen, non-cancelable dialog and reports the user's
 * choice through TermsDecisionListener. showUrl starts loading, shows the dialog and then hides
 * the system bars. onWindowFocusChanged hides them again whenever the dialog regains focus. Either
 * button closes the dialog, and true is passed only for the accept button.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;

public class TermsDialog extends Dialog implements View.OnClickListener{

	private TermsDecisionListener callback;
	
	private WebView webView;
	public TermsDialog(Context context, TermsDecisionListener callback) {
		super(context, Styles.Theme_CustomDialog);
		this.callback = callback;
		View dialogLayout = LayoutInflater.from(context).inflate(Layouts.terms_and_conditions, null);
		setContentView(dialogLayout);
		webView = (WebView)dialogLayout.findViewById(ViewIds.terms_web_view);	
		dialogLayout.findViewById(ViewIds.accept_btn).setOnClickListener(this);
		dialogLayout.findViewById(ViewIds.decline_btn).setOnClickListener(this);
		webView.setOnLongClickListener(new ConsumingLongClickListener(this));
		// With cancelling disabled, the back key does not close the dialog; only the two buttons
		// do.
		setCancelable(false);
	}
	
	public void showUrl(String url){
		webView.loadUrl(url);
		super.show();
		applyImmersiveMode();
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus returning to the dialog is where the bars are hidden again after the system has
		// shown them.
		if (hasFocus) {
			applyImmersiveMode();
		} 
	}
	
	@SuppressLint("NewApi")
	private void applyImmersiveMode() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// This work only for android 4.4+
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);

			int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();

			// Reads the flags back and sets either one that is still clear: a clear bit gives
			// (flags & FLAG) == 0, and XOR with FLAG then turns it on.
			if ((newUiOptions & View.SYSTEM_UI_FLAG_FULLSCREEN) <= 0) {
				newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
			}
			if ((newUiOptions & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) <= 0) {
				newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			
			getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
		}		 
	}

	@Override
	public void onClick(View v) {
		// The only clicks registered here are accept and decline, so anything but accept counts as
		// declining.
		callback.onTermsResult(v.getId() == ViewIds.accept_btn);
		dismiss();
	}

}
