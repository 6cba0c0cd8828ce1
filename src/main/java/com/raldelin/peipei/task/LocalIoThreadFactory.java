/*
 * Builds threads named with a counter that starts at 1 for the pool of four to ten threads whose
 * twenty-slot queue discards its oldest entry.
 */
package com.raldelin.peipei.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class LocalIoThreadFactory implements ThreadFactory {

	private final AtomicInteger mCount = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {

		return new Thread(r, "AsyncTask Local IO #" + mCount.getAndIncrement());
	}
}
