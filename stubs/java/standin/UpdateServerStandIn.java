package standin;

/**
 * Stand-in for the app's update server (the update manifest and APK downloads), which can't be
 * had. It always refuses: every request gets 403, so no update is ever offered. Point the app at
 * it with the setting loginput.update.server = start()'s address.
 */
public final class UpdateServerStandIn extends RefusingServer {
    public UpdateServerStandIn() {
        super(403, "{\"error\":\"forbidden\"}");
    }
}
