package unnamed;

/** A registrar found in the discovery metadata, by class name; getValue makes one instance on first use. */
public final class RegistrarReference implements ValueProvider {
    public final String className;
    private Object instance;

    public RegistrarReference(String className) {
        this.className = className;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    @Override
    public synchronized Object getValue() {
        if (this.instance == null) {
            try {
                // This needs an accessible no-argument constructor. On failure instance stays
                // null, so the next call tries again.
                this.instance = Class.forName(this.className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not instantiate " + this.className, e);
            }
        }
        return this.instance;
    }
}
