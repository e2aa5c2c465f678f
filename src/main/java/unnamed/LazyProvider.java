/*
 * Supplies a value in one of two modes. In mode 1 the value is computed lazily once from a
 * DisposeHandler built around this provider. In mode 0 a delegate provider is held, and get always
 * throws.
 */
package unnamed;

public final class LazyProvider implements Provider {
    public final int mode;
    public final Object lazy;

    @Override // unnamed.Provider
    public final ProvidedValue get() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("unsupported");
            default:
                return (ProvidedValue) ((ValueProvider) this.lazy).getValue();
        }
    }

    public LazyProvider() {
        this.mode = 1;
        DisposeHandler disposeHandler = new DisposeHandler(this);
        // PUBLICATION mode lets concurrent first calls each run the initializer, with the first
        // stored result returned to all callers.
        this.lazy = Navigation.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, disposeHandler);
    }

    public LazyProvider(Provider delegate) {
        this.mode = 0;
        this.lazy = delegate;
    }
}
