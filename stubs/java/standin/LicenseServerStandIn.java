package standin;

/**
 * Stand-in for the app's licence server (activate / refresh / unregister), which can't be had.
 * It always refuses: every request gets 403 with {"error":"invalid"}, so no licence is ever
 * granted. Point the app at it with the setting loginput.license.server = start()'s address.
 */
public final class LicenseServerStandIn extends RefusingServer {
    public LicenseServerStandIn() {
        super(403, "{\"error\":\"invalid\"}");
    }
}
