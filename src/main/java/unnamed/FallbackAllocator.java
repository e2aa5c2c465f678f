package unnamed;

/** Used when no allocation strategy is available on this runtime: every call fails. */
public final class FallbackAllocator extends ObjectAllocator {
    @Override
    public Object allocateInstance(Class type) {
        // No instance is ever made, so callers must expect this exception.
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
