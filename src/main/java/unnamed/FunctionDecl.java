package unnamed;

import java.util.List;

/** A function declaration. */
public interface FunctionDecl extends CallableDecl {
    /**
     * Narrows the return type: the original of a function is itself a function.
     */
    @Override
    FunctionDecl getOriginal();

    /** The ValueParamDecl of each parameter, in order. */
    List getValueParameters();
}
