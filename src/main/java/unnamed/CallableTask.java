/*
 * Wraps a ValueProvider2 as a Callable, so it can run wherever a Callable is accepted; call
 * returns what the provider's provide method gives, whatever kind holds.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final ValueProvider2 supplier;
    public final int kind;

    public CallableTask(ValueProvider2 supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.supplier.provide();
            default:
                return this.supplier.provide();
        }
    }
}
