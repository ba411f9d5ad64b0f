/*
 * Lets code holding only an EzPushRequest set the context id; each subclass decides where that id
 * goes, or ignores it.
 */
package com.bralevo.ezpush.sdk.gson.messages;

public abstract class EzPushRequest {

    public abstract void setContextId ( String contextId );

}
