/*
 * Declares a single-method callback that returns a boxed Boolean result.
 */
package unnamed;

public interface BooleanCheck {

	public Boolean check();

}
