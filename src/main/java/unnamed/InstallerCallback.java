package unnamed;

/** Receives the outcome and diagnostics of a profile install. */
public interface InstallerCallback {
    /**
     * Takes no arguments, so the implementation must hold what it logs.
     */
    void logDiagnosticCompressed();

    /** code is one of the install result codes; obj a throwable for the failure codes. */
    void onResult(int code, Object obj);
}
