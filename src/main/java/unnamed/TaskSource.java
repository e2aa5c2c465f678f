package unnamed;

/** Side of a task queue that tasks are taken from; TaskQueue implements it. */
public interface TaskSource {
}
