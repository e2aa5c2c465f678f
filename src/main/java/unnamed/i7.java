package unnamed;

/** Authenticated encryption with associated data. */
public interface i7 {
}
