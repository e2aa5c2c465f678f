package unnamed;

/** Side of a task queue that tasks are handed to; TaskQueue implements it. */
public interface TaskSink {
}
