package unnamed;

/** Parameters of a key: everything about it except the key material. */
public abstract class KeyParametersBase {
}
