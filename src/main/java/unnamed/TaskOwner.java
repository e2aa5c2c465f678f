package unnamed;

/** Whatever a task given to a dialog group belongs to (DelayedTask kind 21). */
public interface TaskOwner {
}
