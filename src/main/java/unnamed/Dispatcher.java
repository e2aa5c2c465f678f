package unnamed;

/** Runs a request to its end. */
public interface Dispatcher {
    InstallValue execute();

    InstallRequest getRequest();
}
