/*
 * Writes one queued line for AsyncPrintWriter. When checkError reports a failure, it calls the
 * error listener and shuts the writer down, so any lines still queued are dropped.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

class PrintTask implements Runnable {
	final AsyncPrintWriter owner;
	private final String line;

	public PrintTask( AsyncPrintWriter owner, String line ) {
		this.owner = owner;
		this.line = line;
	}
	public void run() {
		if( !owner.closed ) {
			owner.writer.println( line );
			// check if error happened
			if( owner.writer.checkError() ) {
				// call listener
				owner.errorListener.onWriteError();
				// stop further writes
				owner.shutdown();
			}
		}

	}
}
