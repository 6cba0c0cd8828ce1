/*
 * Wraps a task so that when it ends, whether normally or by throwing, the owning serial executor
 * starts the next queued task.
 */
package com.raldelin.peipei.task;

class SerialRunnable implements Runnable {

	final MyAsyncTask.SerialExecutor serialExecutor;
	final Runnable runnable;

	SerialRunnable(MyAsyncTask.SerialExecutor serialExecutor, Runnable runnable) {
		this.serialExecutor = serialExecutor;
		this.runnable = runnable;
	}

	public void run() {
		try {
			runnable.run();
		} finally {
			serialExecutor.scheduleNext();
		}
	}
}
