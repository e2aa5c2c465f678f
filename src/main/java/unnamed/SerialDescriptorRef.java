package unnamed;

/**
 * Describes the serial form of a type; every descriptor has a serial name.
 */
public interface SerialDescriptorRef {
    /**
     * For example kotlin.Short, the name ShortSerializer's descriptor gives.
     */
    String getSerialName();
}
