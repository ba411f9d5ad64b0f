package com.bralevo.nativecasino.game.ui.common;

/**
 * This class is responsible for dismissing the login dialog.
 */
class RunInitTask implements Runnable {

	final BaseGameActivity activity;

	/**
	 * A class constructor that constructs a new RunInitTask object with the given BaseGameActivity.
	 * @param activity BaseGameActivity whose login dialog is dismissed.
	 */
	RunInitTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		// Its only action is dismissing the login dialog; nothing else is started.
		activity.dismissLoginDialog();
	}

}
