/*
 * Receives a write failure; TcpConnection implements it by disconnecting.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

public interface WriteErrorListener {

	public void onWriteError();

}
