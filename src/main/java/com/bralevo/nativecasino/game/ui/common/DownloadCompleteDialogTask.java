/*
 * Shows an OK dialog through the receiver's activity saying that all games are downloaded.
 * DownloadCompleteReceiver posts it to the UI thread when its broadcast arrives.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class DownloadCompleteDialogTask implements Runnable {

	final DownloadCompleteReceiver receiver;

	DownloadCompleteDialogTask(DownloadCompleteReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.activity.showDialog(receiver.activity.getString(R.string.all_games_are_downloaded), receiver.activity.getString(R.string.all_games_are_downloaded_title),
				DialogType2.OK, null);
	}
}
