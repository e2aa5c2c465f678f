package unnamed;

/** A key: parameters together with key material. */
public abstract class CryptoKey {
}
