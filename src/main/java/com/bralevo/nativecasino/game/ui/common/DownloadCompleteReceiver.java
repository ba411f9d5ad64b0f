/*
 * Broadcast receiver that ignores the intent's contents and hands the work to
 * DownloadCompleteDialogTask on the activity's UI thread, so the dialog is shown from there.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {

	final BaseGameActivity activity;

	DownloadCompleteReceiver(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.runOnUiThread(new DownloadCompleteDialogTask(this));
	}

}
