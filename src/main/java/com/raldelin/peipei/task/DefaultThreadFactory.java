/*
 * Builds threads named with a counter that starts at 1 for the shared parallel pool. The atomic
 * counter keeps names distinct under concurrent calls.
 */
package com.raldelin.peipei.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class DefaultThreadFactory implements ThreadFactory {

	private final AtomicInteger mCount = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {

		return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
	}
}
