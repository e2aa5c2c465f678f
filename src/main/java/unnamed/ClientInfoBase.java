package unnamed;

/**
 * Base type of the client info a transport reports; ClientInfo is its one form.
 */
public abstract class ClientInfoBase {
}
