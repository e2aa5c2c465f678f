package unnamed;

import java.security.GeneralSecurityException;

/**
 * An interface for obtaining primitive instances
 */
public interface PrimitiveGetter {

  /**
   * Provides a primitive for the given {@code keyData}.
   *
   * @throws GeneralSecurityException if there are problems in obtaining
   *     the primitive instance
   */
  CompositionEventHandler getPrimitive(final KeyData2 keyData) throws GeneralSecurityException;
}
