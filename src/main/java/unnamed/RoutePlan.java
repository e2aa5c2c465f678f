package unnamed;

/**
 * One way of reaching a server (a route to try); ConnectResult holds the plan tried and the next one.
 */
public interface RoutePlan {
}
