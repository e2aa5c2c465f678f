package unnamed;

/** A fresh marker object; each one is distinct from every other. */
public final class ObjectMarker {
}
