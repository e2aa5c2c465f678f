/*
 * Callback interface for walking metadata: each visit method receives one kind of entry, and
 * visitProperty and visitSupertype return further visitors.
 */
package unnamed;

public interface MetadataVisitor {
    void visitEnd();

    void visitConstructor(NameEntry name, ConstructorInfo info);

    PropertyVisitor visitProperty(NameEntry name);

    void visitValueParameter(NameEntry name, ClassRef classRef, NameEntry otherName);

    void visitAnnotation(NameEntry name, Object value);

    MetadataVisitor visitSupertype(ClassRef classRef, NameEntry name);
}
