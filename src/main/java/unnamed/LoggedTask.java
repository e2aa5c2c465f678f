package unnamed;

/**
 * A task whose runs are logged by name.
 */
public class LoggedTask {
    public final String name;

    public LoggedTask(String name) {
        this.name = name;
    }
}
