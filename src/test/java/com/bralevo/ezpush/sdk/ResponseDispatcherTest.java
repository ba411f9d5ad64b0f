/*
 * Checks that ResponseDispatcher.parse reads a JSON envelope whose qualifier picks the response
 * class its data is parsed into, and that it returns null for a qualifier it has no class for.
 */
package com.bralevo.ezpush.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralevo.ezpush.sdk.gson.response.CreateContextResponse;

import org.junit.Test;

public class ResponseDispatcherTest {
    /**
     * Built with null, since only parse is exercised.
     */
    private final ResponseDispatcher dispatcher = new ResponseDispatcher(null);

    @Test
    public void qualifierPicksTheResponseClass() {
        CreateContextResponse response = (CreateContextResponse) dispatcher.parse(
                "{\"qualifier\":\"pt.openapi.context/createContextResponse\",\"data\":{\"contextId\":\"c-7\"}}");
        assertEquals("c-7", response.getContextId());
    }

    @Test
    public void unknownQualifierIsDropped() {
        assertNull(dispatcher.parse("{\"qualifier\":\"pt.openapi.push/unknownResponse\",\"data\":{}}"));
    }
}
