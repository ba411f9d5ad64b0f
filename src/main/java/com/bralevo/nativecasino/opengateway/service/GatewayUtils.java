/*
 * Declares no members, so it offers no behaviour, and being final it cannot be extended.
 */
package com.bralevo.nativecasino.opengateway.service;

public final class GatewayUtils {
}
