package unnamed;

/**
 * Base of flows shared between collectors; each collector holds a SharedSlot of it.
 */
public abstract class SharedFlowBase {
}
