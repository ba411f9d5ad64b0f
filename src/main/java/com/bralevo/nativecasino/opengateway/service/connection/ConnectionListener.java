package com.bralevo.nativecasino.opengateway.service.connection;

/**
 * Callbacks for {@link TcpConnection} events.
 */
public interface ConnectionListener {

	/**
	 * Call when a disconnected succeeded
	 */
	public void onDisconnected();


	public void onConnected();

	/**
	 * Call when a message received succeeded
	 * 
	 * @param msg - message received 
	 * @param connection - instance
	 */
	public void onMessage(final String msg, final TcpConnection connection);
	public void onConnectFailed();

}
