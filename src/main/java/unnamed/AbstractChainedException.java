package unnamed;

/**
 * Exception base whose cause, when there is one, is another chained exception.
 */
public abstract class AbstractChainedException extends Exception {
    public AbstractChainedException() {
        super();
    }

    /**
     * Only chained exceptions are accepted as cause, so the cause chain stays within this type.
     */
    public AbstractChainedException(AbstractChainedException cause) {
        super(cause);
    }
}
