package com.bralevo.nativecasino.common.game;

/**
 * Posted by GameEventHandler.onShowDialog; shows the message with the dialog type passed in as i.
 */
class ErrorDialogTask implements Runnable {

	final String str;
	final int i;
	final GameEventHandler handler;

	ErrorDialogTask(GameEventHandler handler, String str, int number) {
		this.handler = handler;
		this.str = str;
		i = number;
	}

	@Override
	public void run() {
		handler.controller.view.showDialog(str, null, i, new ToggleCallback(this));
	}

}
