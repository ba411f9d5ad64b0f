/*
 * Yields one result; TimeoutWaiter counts a null result as no result.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

public interface Producer {
	public Object produce();
}
