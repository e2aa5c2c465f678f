package unnamed;

/**
 * A named group of logged tasks.
 */
public class TaskGroup {
    public final String name;

    /**
     * The name is fixed at construction.
     */
    public TaskGroup(String name) {
        this.name = name;
    }
}
