/*
 * Opens a client socket to the stored host and port: a TLS socket through TlsSocketFactory when
 * useSsl is set, and a plain Socket otherwise. As a Producer it is run by TimeoutWaiter, so the
 * connect is bounded by the caller's timeout.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;

final class SocketCreator implements Producer {
	final boolean useSsl;
	final String host;
	final int port;

	SocketCreator( boolean useSsl, String host, int port ) {
		this.useSsl = useSsl;
		this.host = host;
		this.port = port;
	}

	public Object produce() {
		return createSocket();
	}

	public Socket createSocket() {

		Socket socket = null;

		try {
			if( useSsl ) {
				KeyStore keyStore  = KeyStore.getInstance("BKS");
				keyStore.load( null, "".toCharArray());

				KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
				kmf.init(keyStore, "".toCharArray());

				TlsSocketFactory socketFactory =new TlsSocketFactory( keyStore );

				socket = socketFactory.createTlsSocket(host, port);

			}
			else { // not SSL
				socket = new Socket( host, port );
			}
		}
		catch (Exception e) {
			socket = null;
			e.printStackTrace();
		}
		return socket;
	}

}
