/*
 * Supplies a fixed value through Action2: kind 0 returns the shared immutable empty set, and any
 * other kind returns null; the two preset instances cover both cases.
 */
package unnamed;

import java.util.Collections;

public final class EmptySupplier implements Action2 {
    public final int kind;

    public EmptySupplier(int type) {
        this.kind = type;
    }

    public static final EmptySupplier EMPTY_SET_SUPPLIER = new EmptySupplier(0);
    public static final EmptySupplier NULL_SUPPLIER = new EmptySupplier(1);

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
