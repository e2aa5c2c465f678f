/*
 * Holds one shared DefaultScheduler, created when this class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final DefaultScheduler defaultInstance = new DefaultScheduler();
}
