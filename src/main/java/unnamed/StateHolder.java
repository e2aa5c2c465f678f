/*
 * Reports whether the holder is active and exposes its current state.
 */
package unnamed;

public interface StateHolder {
   boolean isActive();

   HolderState getState();
}
