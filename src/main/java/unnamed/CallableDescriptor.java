package unnamed;

import java.util.List;

/**
 * A declaration that can be called: its value parameters and the declarations it overrides.
 */
public interface CallableDescriptor extends DeclarationDescriptor {
    /**
     * The elements are the declarations this one overrides.
     */
    Iterable getOverriddenDescriptors();

    List getValueParameters();
}
