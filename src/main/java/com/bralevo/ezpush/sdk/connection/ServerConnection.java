/*
 * Client socket, plain or TLS, that runs its own reader thread and exchanges messages framed by a
 * 4-byte big-endian length followed by the payload bytes. The constructor opens the socket and
 * starts the thread at once, so the listener's onConnected can run before the constructor's caller
 * holds the object. Incoming messages go to the listener's onMessage, and send writes from the
 * calling thread. Any read or write failure calls shutdown, which clears the running flag and
 * closes the socket, and this ends the reader loop.
 */
package com.bralevo.ezpush.sdk.connection;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class ServerConnection extends Thread {
    private final boolean ssl;
    private final int port;
    private final String host;
    private Socket socket;
    /**
     * Volatile because the reader thread sets it while isRunning and the send tasks read it from
     * other threads. It stays false until run starts.
     */
    private volatile boolean running = false;
    private ConnectionListener listener;

    public ServerConnection(String host, int port, boolean ssl, ConnectionListener listener) throws IOException {
        this.host = host;
        this.port = port;
        this.ssl = ssl;
        this.listener = listener;
        this.socket = openSocket(host, port);
        start();
    }

    /**
     * Stores the socket in the field as well as returning it. Any failure, including a certificate
     * host-name mismatch, is rethrown as IOException, so the constructor fails before the thread
     * is started.
     */
    private Socket openSocket(String host, int port) throws IOException {
        try {
            if(ssl) {
                SSLSocket sslSocket = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(host, port);
                // SSLSocketFactory does not check the host name, so verify it against the certificate
                if(!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
                    sslSocket.close();
                    throw new IOException("Host name does not match the server certificate");
                }
                this.socket = sslSocket;
            } else {
                this.socket = new Socket(this.host, port);  // Create regular socket connection
            }
        }  catch (Exception e)  {
            Log.e(this.getClass().toString(), "Exception while creating context: ", e);
            throw new IOException("Could not connect to SSL Server", e);
        }
        return socket;
    }

    public boolean isRunning() {
        return running;
    }

    public void shutdown() {
        // Clears the flag and closes the socket so that a blocking read ends at once.
        running = false;
        try {
            socket.close();
        } catch(IOException ex) {
            Log.e("ezPush", ex.getMessage(), ex);
        }
    }

    @Override
    public void run() {
        running = true;
        listener.onConnected(this);
        // Socket.isConnected stays true after close, so in practice the loop ends when shutdown
        // clears the running flag.
        while(running && socket.isConnected()) {
            // each message is framed by a 4 byte length header
            byte lengthHeader[] = new byte[4];
            try  {
                // Wrapping the stream again on each pass loses no data, because DataInputStream
                // keeps no buffer of its own.
                DataInputStream in = new DataInputStream(socket.getInputStream());
                in.readFully(lengthHeader);
                // The header is read big-endian, so the bytes 00 00 01 00 give a length of 256.
                int messageLength = ByteBuffer.wrap(lengthHeader).getInt();
                // Lengths outside 1..12287 are not read as a message; larger payloads are skipped
                // and the loop pauses briefly instead.
                if(messageLength > 0 && messageLength < 12288) {
                    byte message[] = new byte[messageLength];
                    in.readFully(message);
                    // Decoded with the platform default charset, the same one that getBytes uses
                    // in send.
                    String strMsg = new String(message);
                    Log.i("ezPush", host + " Reading: "+strMsg);
                    if(!TextUtils.isEmpty(strMsg)) {
                        // Checked again because shutdown may have run while the read was blocked.
                        if(running) {
                            listener.onMessage(strMsg, this);
                        }
                    } else {
                        SystemClock.sleep(10);
                    }
                } else {
                    if(messageLength >= 12288) {
                        byte skipBuffer[] = new byte[4096];
                        // A length of 20000 reads 4096 bytes four times and then 3616, which
                        // leaves the stream at the next header. Zero or negative lengths read no
                        // payload and only pause.
                        for(int left = messageLength; left > 0; left -= skipBuffer.length) {
                            in.readFully(skipBuffer, 0, Math.min(left, skipBuffer.length));
                        }
                    }
                    SystemClock.sleep(10);
                }
            } catch(IOException ex) {
                Log.e("ezPush", ex.getMessage(), ex);
                // Read errors, including the one caused by shutdown closing the socket, clear the
                // running flag and end the loop.
                shutdown();
            }
        }
    }

    /**
     * Returns false when nothing was sent. A failed write shuts the connection down, so the next
     * request opens a new one.
     */
    public boolean send(String msg)   {
        Log.d("ezPush", host + " Sending: " + msg);
        try {
            // This only checks that the socket was connected at some point. A closed socket throws
            // from getOutputStream and ends in the catch.
            if(socket.isConnected()) {
                final byte [] payload = msg.getBytes();
                // The header holds the payload's byte count rather than its character count, so
                // "abc" gives 00 00 00 03.
                final byte [] lengthHeader = ByteBuffer.allocate(4).putInt(payload.length).array();
                socket.getOutputStream().write(lengthHeader);
                socket.getOutputStream().write(payload);
                socket.getOutputStream().flush();
                return true;
            }
        } catch(Exception ex) {
            Log.e("ezPush", ex.getMessage(), ex);
            shutdown();
        }
        return false;
    }

}
