/*
 * Implements HandlerContract without declaring any members, so it keeps every inherited default.
 */
package unnamed;

public final class NoOpHandler implements HandlerContract {

}
