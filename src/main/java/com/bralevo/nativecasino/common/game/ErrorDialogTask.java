/*
 * A Runnable that, when run, shows its message in a dialog through the controller's view, with its
 * dialog type, a null dialog id and a ToggleCallback built around this task.
 */
package com.bralevo.nativecasino.common.game;

/**
 * Posted by GameEventHandler.onShowDialog; shows the message with its dialog type.
 */
class ErrorDialogTask implements Runnable {

	final String message;
	final int dialogType;
	final GameEventHandler handler;

	ErrorDialogTask(GameEventHandler handler, String message, int dialogType) {
		this.handler = handler;
		this.message = message;
		this.dialogType = dialogType;
	}

	@Override
	public void run() {
		handler.controller.view.showDialog(message, null, dialogType, new ToggleCallback(this));
	}

}
