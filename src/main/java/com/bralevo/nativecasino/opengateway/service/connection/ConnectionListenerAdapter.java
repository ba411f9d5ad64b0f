/*
 * Turns TcpConnection events into NetworkConnection state: connect and disconnect set the owner's
 * connected flag and tell its MessageSender, and every received line is passed to the
 * MessageSender's receive.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

import android.util.Log;

import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

/**
 * Listener for TcpConnection events that updates the owning NetworkConnection.
 */
class ConnectionListenerAdapter implements ConnectionListener {
	final NetworkConnection owner;

	ConnectionListenerAdapter( NetworkConnection connection ) {
		this.owner = connection;
	}

	public void onDisconnected() {
		CoreUtils.log(Log.ERROR, owner.tag, "onSocketDisconnected" );
		owner.connected = false;
		owner.listener.setConnected( false );
	}

	public void onConnected() {
		CoreUtils.log(Log.ERROR, owner.tag, "onSocketConnected"  );
		owner.connected = true;
		owner.listener.setConnected( true );
	}

	public void onMessage(final String msg, final TcpConnection connection) {
		owner.listener.receive(msg);
	}

	/**
	 * Each failed attempt starts another through performConnect, so attempts keep repeating for as
	 * long as isNetworkAvailable reports a connected network.
	 */
	public void onConnectFailed() {
		owner.connected = false;
		// if network still available, retry connecting
		if( owner.isNetworkAvailable() ) {
			owner.performConnect();
		}

	}

}
