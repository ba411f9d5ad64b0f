package com.bralevo.nativecasino.opengateway.service.connection;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.TimeoutException;

class TcpConnection extends Thread implements WriteErrorListener {
	// socket we're connected to
	Socket socket;
	// reader to read lines from socket
	BufferedReader reader;
	// writer to write lines to socket
	PrintWriter writer;
	// flag indicating if thread is running
	private boolean running = false;

	private final String host;
	private final int port;
	private final boolean useSsl;
	private long socketTimeout;
	private AsyncPrintWriter errorHandler;

	ConnectionListener listener;

	public TcpConnection(String host, int port, boolean useSsl, long socketTimeout, ConnectionListener listener) {
		super();

		this.host = host;
		this.port = port;
		this.useSsl = useSsl;
		this.socketTimeout = socketTimeout;
		this.listener = listener;

	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void run() {
		running = true;
		try {
			Socket opened = openSocket( host, port, useSsl, socketTimeout);
			synchronized (this) {
				socket = opened;
				if (!running) {
					closeQuietly(socket);
					return;
				}
			}
			CoreUtils.logMessage("TCP", "socket connected to " + host+" port "+port+" useSSL "+useSsl+" timeout "+socketTimeout);
			writer = new PrintWriter(socket.getOutputStream(), true);
			// create error handler to track write errors
			errorHandler = new AsyncPrintWriter( writer, this );

			reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			listener.onConnected();

			while (running) {
				String line = reader.readLine();

				if (line == null) {
					// end of stream: the other side closed the connection
					break;
				}

				if (TextUtils.isEmpty(line)) {
					SystemClock.sleep(10);
				} else {
					if (running)
						listener.onMessage(line, this);
				}

			}
		} catch (IOException e) {
			CoreUtils.logException("TCP", e.getMessage(), e );
		}finally {
			// if exiting, disconnect other side
			disconnect(false);
		}
	}

	/**
	 * Disabling (the device went offline) closes the connection; enabling leaves reconnecting to
	 * the owner, which starts a new TcpConnection.
	 */
	public void setEnabled(boolean enabled) {
		if (!enabled) {
			disconnect(false);
		}
	}

	public void onWriteError() {
		CoreUtils.log( Log.ERROR, "TCP", "onWriteError" );
		disconnect(false);
	}

	public synchronized void disconnect(boolean silent) {

		if (!running)
			return;

		running = false;

		// reader is blocked by socket.readLine() and
		// interrupting won't help
		// interrupt thread
		interrupt();

		// try to close all connections
		if( socket != null ) {

			if( errorHandler != null ) {
				errorHandler.shutdown();
			}

			// close socket in a separate thread
			new ConnectionCloser( this, silent ).start();

		}
		else {
			// if no socket was created and not silent disconnect, notify listener;
			// with a socket the closer thread notifies it
			if( !silent ) {
				listener.onConnectFailed();
			}
		}

	}

	public void send( String message ) {
		// send it
		errorHandler.sendLine( message, this );
	}

	static void closeQuietly( Closeable closeable ) {
		if( closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	static void closeQuietly( Socket socket ) {
		if( socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Method tries to create socket to specified host and port.
	 * It can create both TLS or TCP sockets.
	 * If creation fails or times out it throws IOException.
	 */
	private static Socket openSocket( String host, int port, boolean useSsl, long timeout ) throws IOException {
		Socket socket = null;

		try {
			TimeoutWaiter waiter = new TimeoutWaiter();
			socket = (Socket)waiter.runWithTimeout( new SocketCreator( useSsl, host, port ), timeout );
		} catch (TimeoutException e) {
			CoreUtils.logMessage("TCP", "Create socket timeout");
		}

		if( socket == null ) {
			throw new IOException( "Socket was not created (" + host +":"+port+",useSecuredConnection ="+useSsl+")" );
		}
		return socket;
	}
}
