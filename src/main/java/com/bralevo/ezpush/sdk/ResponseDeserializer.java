/*
 * Gson deserializer that chooses the concrete response class from the JSON object's "qualifier"
 * field, using the table held by ResponseDispatcher. It then parses the same element into that
 * class with a separate plain Gson.
 */
package com.bralevo.ezpush.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.bralevo.ezpush.sdk.gson.response.EzPushResponse;

import java.lang.reflect.Type;

//picks the response class by the "qualifier" of a json response message
class ResponseDeserializer implements JsonDeserializer {
    final ResponseDispatcher dispatcher;
    private Gson gson;

    ResponseDeserializer(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        gson = new Gson();
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return resolveResponse(json, typeOfT, context);
    }

    public EzPushResponse resolveResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An unknown qualifier yields null rather than an error. Non-object JSON, or an object
        // without a qualifier field, throws from getAsJsonObject or getAsString.
        Class type = ((Class) dispatcher.responseClasses.get(json.getAsJsonObject().get("qualifier").getAsString()));
        return type == null ? null : (EzPushResponse) gson.fromJson(json, type);
    }
}
