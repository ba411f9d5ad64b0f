/*
 * Connects a NetworkConnection, the core and a message dispatcher: the gateway registers itself as
 * the connection's listener, forwards outgoing text only while connected, and routes each incoming
 * message to a dispatcher handler or else to the core. Connection state is one volatile flag, and
 * MessageCallback listeners hear only actual changes to it.
 */
package com.bralevo.nativecasino.opengateway.service.callback;

import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.connection.NetworkConnection;
import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.MessageDispatcher;

public class MessageGateway implements MessageSender {

    private static final String TAG = MessageGateway.class.getSimpleName();

    private volatile boolean connected;
    private MessageCallbackList callbacks = new MessageCallbackList();
    private CoreWrapper core;
    private NetworkConnection connection;
    private final MessageDispatcher dispatcher;

    public MessageGateway(NetworkConnection connection, CoreWrapper core, MessageDispatcher dispatcher) {
        this.core = core;
        this.connection = connection;
        this.dispatcher = dispatcher;
        // The connection is dereferenced here, so a null one throws NullPointerException during
        // construction.
        connection.setListener(this);
    }

    @Override
    public void addListener(MessageCallback callback) {
        callbacks.addListener(callback);
    }

    @Override
    public void removeListener(MessageCallback callback) {
        callbacks.removeListener(callback);
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public void send(String message) {
        // Messages sent while disconnected are dropped silently, with no queueing.
        if(connection != null && connected) {
            CoreUtils.logMessage(OpenGatewayService.class.getSimpleName(), "Send: " + message);
            connection.send(message);
        }
    }

    @Override
    public void receive(String msg) {
        CoreUtils.logMessage(OpenGatewayService.class.getSimpleName(), "Receive: " + msg);
        // Dispatcher handlers take precedence; the core only sees messages that no handler claims.
        if(dispatcher.hasHandler(msg)) {
            dispatcher.dispatchMessage(msg);
        } else {
            core.receive(msg);
        }
    }

    @Override
    public void setConnected(boolean connected) {
        // Only a real change notifies listeners, so a repeated value, including false before the
        // first connect, is silent.
        if(connected != this.connected) {
            this.connected = connected;
            callbacks.notifyConnectionChanged(connected);
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

}
