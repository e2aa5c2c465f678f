/*
 * Abstract base that only forwards its int argument to bw0's constructor.
 */
package unnamed;

public abstract class IntKeyedBase extends bw0 {
  public IntKeyedBase(int i) {
    super(i);
  }
}
