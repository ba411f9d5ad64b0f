/*
 * Runs a Producer on its own thread, then wakes the TimeoutWaiter waiting on the shared lock. If
 * produce throws, the exception is dropped and result stays null.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

class ResultThread extends Thread {
	final TimeoutWaiter owner;
	Producer task;
	Object result;

	public ResultThread( TimeoutWaiter owner, Producer task ) {
		super();
		this.owner = owner;
		this.task = task;
	}

	public void run() {

		try {
			result = task.produce();
		} catch ( Exception ex ) {}


		synchronized( owner.lock ) {
			owner.lock.notifyAll();
		}
	}

	public Object getResult() {
		return result;
	}

}
