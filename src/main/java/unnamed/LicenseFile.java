package unnamed;

/** A stored sideload license: the activation code and e-mail it was activated with. */
public final class LicenseFile {
    public final String code;
    public final String email;

    /**
     * Both values are stored as given and neither is checked here.
     */
    public LicenseFile(String code, String email) {
        this.code = code;
        this.email = email;
    }
}
