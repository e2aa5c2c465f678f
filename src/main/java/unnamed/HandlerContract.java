package unnamed;

/**
 * Contract of a handler; NoOpHandler implements it without members.
 */
public interface HandlerContract {
}
