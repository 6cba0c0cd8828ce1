package com.raldelin.peipei.task;

import java.util.concurrent.LinkedBlockingDeque;

// implement lifo queue
final class LifoBlockingDeque<E extends Runnable> extends LinkedBlockingDeque<E> {

	LifoBlockingDeque(int capacity) {
		super(capacity);
	}

	/**
	 * ThreadPoolExecutor enqueues through offer(), so inserting at the head makes the newest task
	 * run first. When the deque is full this returns false and the rejection handler runs.
	 */
	@Override
	public boolean offer(E e) { // ThreadPoolExecutor will call this method.
		return addTaskFirst(e);
	}

	public boolean addTaskFirst(E e) {
		return super.offerFirst(e);
	}

}
