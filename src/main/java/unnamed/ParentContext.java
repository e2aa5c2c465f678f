package unnamed;

import java.util.List;

/**
 * The Java annotation an annotation descriptor is built from: its arguments, and where it was read.
 */
public interface ParentContext {
    List getArguments();

    SourceElement getSource();
}
