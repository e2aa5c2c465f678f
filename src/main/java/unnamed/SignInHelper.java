package unnamed;

import java.util.Set;

/** Signs a client in: the connection it serves, the sign-in client and the scopes asked for. */
public final class SignInHelper {
    public final EventDispatcher connector;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInHelper(EventDispatcher connector, ApiClient signInClient, Set scopes) {
        this.connector = connector;
        this.signInClient = signInClient;
        // Stored as passed, not copied, so later changes to the set show here.
        this.scopes = scopes;
    }
}
