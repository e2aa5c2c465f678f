package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Switch-dispatched one-argument lambdas; id picks the body.
 * 16: the column definition of code column i of a word table ("C3 TEXT NOT NULL").
 */
public final class MappingLambda implements Function1<Object, Object> {
    public final int id;

    public MappingLambda(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.id) {
            case 16:
                return "C" + ((Number) arg).intValue() + " TEXT NOT NULL";
            default:
                throw new IllegalStateException("no lambda body " + this.id);
        }
    }
}
