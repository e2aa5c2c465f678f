/*
 * A final BaseWrapper whose constructor only hands the target to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public DelegatingWrapper(WrappedTarget target) {
        super(target);
    }
}
