package unnamed;

/**
 * A module of descriptors.
 */
public interface DescriptorModule extends ModuleView {
}
