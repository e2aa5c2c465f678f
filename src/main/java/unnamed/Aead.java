package unnamed;

/** Authenticated encryption with associated data. */
public interface Aead {
}
