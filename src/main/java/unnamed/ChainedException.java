/*
 * Final exception type that only passes an optional AbstractChainedException cause on to its
 * superclass.
 */
package unnamed;

public final class ChainedException extends AbstractChainedException {

  public ChainedException() {
    super();
  }

  public ChainedException(AbstractChainedException cause) {
    super(cause);
  }

}
