package unnamed;

/**
 * Holds a settings fragment; DEFAULT_HOLDER holds none.
 */
public final class FragmentHolder {
    /**
     * This is a shared instance; its settingsFragment is null and never changes.
     */
    public static final FragmentHolder DEFAULT_HOLDER = new FragmentHolder(null);

    public final Object settingsFragment;

    public FragmentHolder(Object settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
