package unnamed;

/**
 * Addresses of the app's servers (licence, updates, cloud). Each is a setting: the system property
 * named by the constant, else the built-in address.
 */
public final class ServerSettings {
    public static final String LICENSE_SERVER = "loginput.license.server";
    public static final String UPDATE_SERVER = "loginput.update.server";
    public static final String CLOUD_SERVER = "loginput.cloud.server";

    private ServerSettings() {
    }

    /** Base address of the licence API; the request paths (/v1/activate, ...) follow it. */
    public static String licenseServer() {
        return read(LICENSE_SERVER, "https://api.vendor.example/androidstore");
    }

    /** Address of the update manifest (android_latest.json) on the update server. */
    public static String updateManifestUrl() {
        // The manifest name is appended to an overridden base as well.
        return read(UPDATE_SERVER, "https://updates.example") + "/android_latest.json";
    }

    /** Base address of the cloud record server. */
    public static String cloudServer() {
        return read(CLOUD_SERVER, "https://cloud.loginput.example");
    }

    private static String read(String name, String builtIn) {
        String value = System.getProperty(name);
        // An unset or blank property gives the built-in address, returned as written.
        if (value == null || value.trim().isEmpty()) {
            return builtIn;
        }
        value = value.trim();
        // Strips every trailing slash so appended paths get exactly one: "base//" becomes "base".
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}
