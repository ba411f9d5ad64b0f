package com.bralevo.nativecasino.opengateway.service.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

/**
 * The class <code>NetworkConnection</code> controls the TCP connection to the server
 * and forwards its events to a listener.
 */
public class NetworkConnection {

	/** <code>true</code> while the socket is connected, otherwise <code>false</code> */
	boolean connected;
	/** instance for interface <code>MessageSender</code> */
	MessageSender listener;
	/** Logs tag */
	final String tag = NetworkConnection.class.getSimpleName();
	/** instance for interface <code>ConnectionListener</code> */	
	private ConnectionListener adapter = new ConnectionListenerAdapter( this );
	/** the broadcast receiver to receive the broadcast Intents  */
	private BroadcastReceiver networkReceiver = new ConnectivityReceiver( this );
	/** Address of the server */
	private String host;
	/** Port number to connect */
	private int port;
	/** Android Application Context */
	private final Context context;
	/** current TCP connection */
	TcpConnection tcpConnection;

	/**
	 * Creates new connection object
	 * 
	 * @param host (String)
	 * @param port (int)
	 * @param context (android context)
	 */
	public NetworkConnection(String host, int port, Context context ) {
		this.host = host;
		this.port = port;
		this.context = context;

		tcpConnection = new TcpConnection(host, port, !ConfigManager.getBooleanProperty( "disableSSL" ), 7000, adapter );
		// start network listener
		context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		IntentFilter filter=new IntentFilter( "com.bralevo.nativecasino.opengateway.service.api.network.SESSION_FINISHED" );
		context.registerReceiver(networkReceiver, filter);

	}

	/**
	 * Sets the listener that receives connection state changes and messages
	 * 
	 * @param listener (MessageSender)
	 */
	public void setListener(MessageSender listener) {
		this.listener = listener;
	}

	/**
	 * Performs connection 
	 */
	final void performConnect() {
		CoreUtils.log(Log.DEBUG, tag, "performConnect "+this );
		// a live connection is closed silently: the new one reports the state
		tcpConnection.disconnect(true);
		tcpConnection = new TcpConnection(host, port, !ConfigManager.getBooleanProperty( "disableSSL" ), 7000, adapter );
		tcpConnection.start();

	}

	/**
	 * Disconnection from server
	 */
	public void disconnect() {
		CoreUtils.log(Log.DEBUG, tag, "shutting down connection");
		tcpConnection.disconnect(false);
	}

	/**
	 * Sends message through connection
	 * 
	 * @param message (String)
	 */
	public void send(String message)  {
		tcpConnection.send(message);
	}

	/**
	 * Checks if the device has an active network connection
	 * 
	 * @return <code>true</code> if device is connected to network, Otherwise <code>false</code>
	 */
	final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService( Context.CONNECTIVITY_SERVICE );

		final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null
		// otherwise check if we are connected
		if ( networkInfo != null && networkInfo.isConnected() ) {
			return true;
		}

		return false;
	}

	/**
	 * Unregisters the broadcast receiver
	 */
	public void release() {
		context.unregisterReceiver(networkReceiver);
	}
}
