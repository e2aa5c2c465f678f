package unnamed;

/** Result of applying a plan step; AppliedEffect is one. */
public interface Effect {
}
