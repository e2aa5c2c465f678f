/*
 * Interface adding a TargetDelegate accessor to BaseProvider.
 */
package unnamed;

public interface DelegateProvider extends BaseProvider {
    TargetDelegate getDelegate();
}
