/*
 * Callback that switches on kind. Kind 0 builds an object from a FactoryOwner's factory, using the
 * container's key. Any other kind looks up an identifier as a built-in class in the container's
 * module and returns it as a ResolvedClass.
 */
package unnamed;

public final class ClassResolver implements ItemListener {

    public final int kind;

    public final ProjectionSource container;

    public ClassResolver(ProjectionSource container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FactoryOwner expr = (FactoryOwner) obj;

                return expr.getFactory().create(this.container.getKey());
            }
            default: {
                IdentifierName name = (IdentifierName) obj;

                ProjectionSource container = this.container;
                ModuleView module = container.getModule();
                PackagePath packagePath = Registry.BUILT_INS_PACKAGE;
                NameScope classBuilder = module.getPackage(packagePath).memberScope;
                // A null member scope is reported through reportNull with code 11; if that call
                // returns, throw null then raises a NullPointerException.
                if (classBuilder != null) {
                    ClassifierRef classifier = classBuilder.getClassifier(name, LookupSite.FROM_BUILTINS);
                    if (classifier != null) {
                        // A found classifier that is not a ResolvedClass is an assertion failure.
                        // A missing one goes to throwAssertionPair with the child package path,
                        // and the return null after it is reached only if that call returns.
                        if (classifier instanceof ResolvedClass) {
                            return (ResolvedClass) classifier;
                        }

                        throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
                    }

                    MultiKeyManager.throwAssertionPair(packagePath.child(name), " is not found", "Built-in class ");
                    return null;
                }

                ProjectionSource.reportNull(11);
                throw null;
            }
        }
    }
}
