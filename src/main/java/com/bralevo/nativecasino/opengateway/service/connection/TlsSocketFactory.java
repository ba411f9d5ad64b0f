/*
 * Creates TLS client sockets from its own SSLContext, initialised with default managers, and
 * limits each socket to TLSv1, TLSv1.1 and TLSv1.2. The Apache SSLSocketFactory base supplies the
 * host name verifier that createTlsSocket applies after connecting.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * getInstance can throw NoSuchAlgorithmException in this field initialiser, which is why the
	 * constructor must declare it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(keyStore);

		// use the platform's default trust managers to validate server certificates
		sslContext.init(null, null, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return createTlsSocket(host,port);
	}

	public Socket createTlsSocket(String host, int port) throws IOException {
		final SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(host, port);
		tls.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
		try {
			// If the host name does not match, the connected socket is closed before the exception
			// is rethrown.
			getHostnameVerifier().verify(host, tls);
		} catch (IOException e) {
			tls.close();
			throw e;
		}
		return tls;
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket restricted to the same protocols; the caller connects it.
		final SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket();
		tls.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
		return tls;
	}
}
