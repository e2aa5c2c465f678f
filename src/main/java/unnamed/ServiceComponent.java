package unnamed;

/**
 * The service half of a ServicePair.
 */
public interface ServiceComponent {
}
