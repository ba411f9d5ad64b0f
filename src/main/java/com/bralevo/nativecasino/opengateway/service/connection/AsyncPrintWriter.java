/*
 * Sends lines through a PrintWriter on one background thread, so callers of sendLine never wait on
 * the socket. Each queued PrintTask checks the closed flag before writing. shutdown sets that flag
 * and cancels queued tasks, and after that sendLine drops messages.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

import java.io.PrintWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wrapper around PrintWriter that sends out messages in a separate task.
 */
class AsyncPrintWriter {
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	final PrintWriter writer;
	final WriteErrorListener errorListener;
	boolean closed = false;

	public AsyncPrintWriter( PrintWriter writer, WriteErrorListener listener ) {
		this.writer = writer;
		this.errorListener = listener;
	}
	public void sendLine( String message, WriteErrorListener listener ) {
		if( !closed ) {
			executor.submit( new PrintTask( this, message ) );
		}
	}

	public void shutdown() {
		closed = true;

		executor.shutdownNow();

	}

}
