package unnamed;

/** The work of a bound action: what it computes against its host. */
public interface ActionInput {
    Object apply(HostContext host);
}
