package unnamed;

/** Platform the input method runs on. */
public enum HostPlatform {
    /**
     * The only platform, so a switch over this enum has one case.
     */
    MOBILE
}
