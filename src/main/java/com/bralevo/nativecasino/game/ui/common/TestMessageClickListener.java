/*
 * Dialog button handler that prefixes the text field's contents with "test " and sends the result
 * as a request through the game service. For example, the input abc sends "test abc".
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;
import android.widget.EditText;

class TestMessageClickListener implements DialogInterface.OnClickListener {

	final BaseGameActivity activity;

	final EditText input;

	TestMessageClickListener(BaseGameActivity activity, EditText input)
	{
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String msg = "test " + input.getText().toString();
		activity.gameService.sendRequest(msg);
	}

}
