package com.raldelin.peipei.task;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Inserts offered tasks at the head, so the newest task is taken first.
 */
final class FifoLifoBlockingDeque<E extends Runnable> extends LinkedBlockingDeque<E> {

	FifoLifoBlockingDeque(int capacity) {
		super(capacity);
	}

	/**
	 * ThreadPoolExecutor calls offer(), so the newest task goes to the head and runs first. Once
	 * 50 tasks are queued this returns false and RetryDiscardPolicy2 runs.
	 */
	@Override
	public boolean offer(E e) { // ThreadPoolExecutor will call this method.
		return addTaskFirst(e);
	}

	public boolean addTaskFirst(E e) {
		return super.offerFirst(e);
	}

}
