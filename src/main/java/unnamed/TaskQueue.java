package unnamed;

import java.util.ArrayDeque;

public final class TaskQueue implements TaskSource, TaskSink {
	
	/**
	 * A raw deque with no element type, so callers cast what they take out.
	 */
	public ArrayDeque queue;
	
}
