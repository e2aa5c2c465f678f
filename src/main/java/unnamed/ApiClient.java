package unnamed;

import java.util.Set;

/** A client of a service API. */
public interface ApiClient {
    /**
     * Decides whether getRemoteService gets an account accessor or null.
     */
    boolean requiresSignIn();

    /** Fetches the remote service with the account accessor (null when no sign-in) and scopes. */
    void getRemoteService(ServiceAccessor accessor, Set scopes);

    /** The scopes used when the client connects without signing in. */
    Set connectionlessScopes();

    void disconnect(String reason);

    void disconnect();
}
