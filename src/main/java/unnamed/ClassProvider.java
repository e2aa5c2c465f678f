package unnamed;

import java.util.Collection;

/**
 * Makes classes of a package on request (classes that no metadata declares).
 */
public interface ClassProvider {
    Collection getAllClasses(FqName packageName);

    ClassModel createClass(ClassId classId);

    boolean shouldCreateClass(FqName packageName, IdentifierName name);
}
