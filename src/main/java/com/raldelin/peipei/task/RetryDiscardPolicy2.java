/*
 * Makes room when the download pool rejects work. It evicts one queued entry, cancels that entry
 * if it is a future, and then resubmits the rejected task.
 */
package com.raldelin.peipei.task;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;

final class RetryDiscardPolicy2 extends ThreadPoolExecutor.DiscardOldestPolicy {

	@Override
	public void rejectedExecution(final Runnable task, final ThreadPoolExecutor e) {
		if (!e.isShutdown()) {
			// Offers go to the head, so pollLast takes the oldest waiting entry. The cast needs
			// the pool's queue to be a LinkedBlockingDeque.
			Runnable r = ((LinkedBlockingDeque<Runnable>) e.getQueue()).pollLast();

			// cancel
			if (r instanceof FutureTask) {
				FutureTask ft = (FutureTask) r;

				ft.cancel(true);

				MyAsyncTask.sSerialExecutorPool.execute(ft);
			}

			e.execute(task);
		}
	}

}
