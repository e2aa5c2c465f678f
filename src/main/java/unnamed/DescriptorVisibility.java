package unnamed;

/** Type of a ClassDescriptorBase member; no member of it is called yet. */
public interface DescriptorVisibility {
}
