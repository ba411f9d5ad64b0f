package com.bralevo.nativecasino.opengateway.service.connection;

import java.util.concurrent.TimeoutException;

public class TimeoutWaiter {
	Object lock = new Object();


	public Object runWithTimeout(Producer producer, long timeout) throws TimeoutException {
		// start worker thread that should produce result
		ResultThread thread = new ResultThread( this, producer );
		thread.start();
		// wait for specified timeout
		synchronized ( lock ) {
			try {
				lock.wait( timeout );
			}
			catch( InterruptedException ex ) {
				// treat interruption as timeout
				throw new TimeoutException();
			}
		}
		// result is still null if the worker has not produced a value in time
		Object value = thread.getResult();
		// if thread has no value, interrupt it and throw timeout exception
		if( value == null ) {
			thread.interrupt();
			throw new TimeoutException();
		}

		return value;

	}

}
