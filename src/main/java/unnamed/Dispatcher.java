package unnamed;

/** Runs a request to its end. */
public interface Dispatcher {
    /**
     * The value the request produced once it has run to its end.
     */
    InstallValue execute();

    InstallRequest getRequest();

    /** Takes an update request at its first stage; the request is passed on as it is. */
    default Object onFirst(UpdateRequest request) {
        return request;
    }

    /** Takes an update request at its second stage; the request is passed on as it is. */
    default Object onSecond(UpdateRequest request) {
        return request;
    }
}
