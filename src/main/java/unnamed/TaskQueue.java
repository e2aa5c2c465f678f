package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue implements TaskSource, TaskSink {
	
	/**
	 * A raw deque with no element type, so callers cast what they take out.
	 */
	public ArrayDeque queue;
	
	/** Runner starts on this queue (DelayedTask kind 14 counts itself in). */
	public int activeCount;

	public final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(TaskQueue.class.getName());

	/** Takes the first task that is due now (a QueuedTask whose nextRunAt has passed), or null. */
	public QueuedTask nextTask() {
		if (queue == null) {
			return null;
		}
		long now = System.nanoTime();
		java.util.Iterator it = queue.iterator();
		while (it.hasNext()) {
			QueuedTask task = (QueuedTask) it.next();
			if (task.nextRunAt <= now) {
				it.remove();
				return task;
			}
		}
		return null;
	}

	/**
	 * A run of task ended: a run that finished and asked to run again after delayNanos (>= 0) is
	 * queued for then.
	 */
	public void complete(QueuedTask task, long delayNanos, boolean finished) {
		if (finished && delayNanos >= 0) {
			if (queue == null) {
				queue = new ArrayDeque();
			}
			task.nextRunAt = System.nanoTime() + delayNanos;
			queue.addLast(task);
		}
	}

}
