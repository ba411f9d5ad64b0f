/*
 * Closes a TcpConnection's socket, reader and writer on its own thread. It then calls the
 * listener's onDisconnected only when the flag given at construction is false; TcpConnection
 * passes its silent argument as that flag.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

class ConnectionCloser extends Thread {
	final TcpConnection connection;
	final boolean notifyOnStop;

	ConnectionCloser( TcpConnection connection, boolean notifyOnStop  ) {
		super();
		this.connection = connection;
		this.notifyOnStop = notifyOnStop;
	}

	public void run() {
		TcpConnection.closeQuietly( connection.socket );
		TcpConnection.closeQuietly( connection.reader );
		TcpConnection.closeQuietly( connection.writer );

		if( !notifyOnStop ) {
			connection.listener.onDisconnected();
		}
	}
}
