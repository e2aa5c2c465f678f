package unnamed;

/** A plain (named, non-accessor) function declaration. */
public interface SimpleFunctionDecl extends FunctionDecl {
}
