/*
 * Holds a declaration's container, annotations, name, type and source exactly as given at
 * construction, and returns them through getters. Subclasses supply whatever DeclarationDescriptor
 * needs beyond getName and getContainingDeclaration.
 */
package unnamed;

/**
 * A declaration with a name and a type (a variable or parameter), inside another declaration.
 */
public abstract class VariableDescriptorBase implements DeclarationDescriptor {
    private final DeclarationDescriptor containingDeclaration;
    private final Annotations annotations;
    private final SymbolName name;
    private final TypeRefBase type;
    private final SourceElement source;

    /**
     * No argument is checked for null. Each getter returns the same reference that was passed
     * here.
     */
    public VariableDescriptorBase(DeclarationDescriptor containingDeclaration, Annotations annotations, SymbolName name, TypeRefBase type, SourceElement source) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.source = source;
    }

    @Override
    public SymbolName getName() {
        return name;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public TypeRefBase getType() {
        return type;
    }

    public SourceElement getSource() {
        return source;
    }
}
