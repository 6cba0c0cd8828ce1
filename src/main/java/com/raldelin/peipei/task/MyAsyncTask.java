package com.raldelin.peipei.task;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base for background tasks whose results and progress reach the subclass through the shared
 * handler. finish() chooses between onCancelled and onPostExecute.
 */
public abstract class MyAsyncTask<Params, Progress, Result> {

	/**
	 * Indicates the current status of the task.
	 */
	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that the task has finished.
		 */
		FINISHED,
	}

	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	private static final ThreadFactory sThreadFactory = new DefaultThreadFactory();

	private static final ThreadFactory sLocalIoThreadFactory = new DownloadThreadFactory();

	private static final ThreadFactory sCancelThreadFactory = new LocalIoThreadFactory();

	// Receives the tasks that the rejection policies cancel and drop from their queues
	static final Executor sSerialExecutorPool = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE), new CancelThreadFactory());

	/**
	 * Queues at most 20 tasks. Once 10 threads are busy and the queue is full, the oldest queued
	 * task is dropped.
	 */
	private static final Executor sCancelExecutor = new ThreadPoolExecutor(4, 10, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(20), sCancelThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

	/**
	 * An {@link Executor} that can be used to execute tasks in parallel.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
			8, 10, 1, TimeUnit.SECONDS, new LifoBlockingDeque<Runnable>(128), sThreadFactory, new RetryDiscardPolicy());

	/**
	 * An {@link Executor} that can be used to I/O tasks in parallel.
	 */
	private static final Executor sDownloadExecutor = new ThreadPoolExecutor(
			4, 4, 1, TimeUnit.SECONDS, new FifoLifoBlockingDeque<Runnable>(50), sLocalIoThreadFactory,
			new RetryDiscardPolicy2());

	public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads MyAsyncTask, so
	 * that thread needs a Looper.
	 */
	private static final InternalHandler sHandler = new InternalHandler();

	private static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;

	private FutureTask<Result> mFuture;

	private volatile Status mStatus;

	/**
	 * Runs one task at a time on THREAD_POOL_EXECUTOR. Each wrapper calls scheduleNext when it
	 * ends, which starts the next queued task.
	 */
	static class SerialExecutor implements Executor {
		final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
		Runnable mActive;

		private SerialExecutor() {
		}

		public synchronized void execute(final Runnable r) {
			// Insertion at the head plus poll() from the head means the newest queued task runs
			// next, not submission order.
			mTasks.addFirst(new SerialRunnable(this, r));
			// A chain is started only when idle; otherwise the active SerialRunnable schedules the
			// next one when it finishes.
			if (mActive == null) {
				scheduleNext();
			}
		}

		protected synchronized void scheduleNext() {
			if ((mActive = mTasks.poll()) != null) {
				THREAD_POOL_EXECUTOR.execute(mActive);
			}
		}
	}

	/**
	 * Returns whether the task's future has been cancelled.
	 */
	public final boolean isCancelled() {
		return mFuture != null && mFuture.isCancelled();
	}

	private static class AsyncTaskResult<Data> {
		MyAsyncTask task;
		Data[] data;

	}

	private static class InternalHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be an AsyncTaskResult. Code 1 delivers data[0] as the result, code 2
			// delivers the whole array as progress, and other codes are ignored.
			AsyncTaskResult result = (AsyncTaskResult) msg.obj;
			switch (msg.what) {
				case 1:
					result.task.finish(result.data[0]);
					break;
				case 2:
					result.task.onProgressUpdate(result.data);
					break;
			}
		}
	}

	protected void onPostExecute(Result result) {

	}

	protected void onProgressUpdate(Progress... values) {

	}

	/**
	 * By default this forwards to onCancelledInternal, so subclasses can override either hook.
	 */
	protected void onCancelled(Result result) {
		onCancelledInternal();
	}

	protected void onCancelledInternal() {

	}

	private void finish(Result result) {
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}

		// Set after the callback returns, so callbacks still see the earlier status.
		mStatus = Status.FINISHED;
	}

}
