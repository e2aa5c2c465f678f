package unnamed;

/**
 * Receives one Object result through resumeWith and exposes an ey through getContext.
 */
public interface rx {
  ey getContext();

  void resumeWith(Object result);
}
