package unnamed;

/**
 * One way of reaching a server (a route to try); ConnectResult holds the plan tried and the next one.
 */
public interface RoutePlan {
    /** Whether this plan has reached its end; getValue then gives what it yields. */
    boolean isFinished();

    /** The result of the plan's next attempt. */
    ConnectResult getConnectResult();

    /** The result to use when getConnectResult gave neither a next plan nor an error. */
    ConnectResult getFallbackResult();

    InstallValue getValue();
}
