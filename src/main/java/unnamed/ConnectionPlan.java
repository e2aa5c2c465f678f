package unnamed;

/**
 * A route plan that opens a connection; handed to ConnectResult as the next plan to try.
 */
public abstract class ConnectionPlan implements RoutePlan {
}
