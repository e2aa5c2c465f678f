/*
 * Adapter item holder that hands its PlatformCompat binding to AdapterItemBase.
 */
package unnamed;

public final class AdapterItemHolder extends AdapterItemBase {
    public AdapterItemHolder(PlatformCompat binding) {
        super(binding);
    }

}
