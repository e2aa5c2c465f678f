package unnamed;

/**
 * A class classifier backed by a Java class.
 */
public interface ClassDeclaration extends Classifier, DeclarationContainer {
}
