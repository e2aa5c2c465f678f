/*
 * Immutable holder that carries a ServiceComponent and a KeyParamsBuilder together as one value.
 */
package unnamed;

public final class ServicePair {

    public final ServiceComponent first;

    public final KeyParamsBuilder second;

    public ServicePair(ServiceComponent first, KeyParamsBuilder second) {
        this.first = first;
        this.second = second;
    }
}
