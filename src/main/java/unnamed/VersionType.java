/*
 * Enum of four version kinds: language, compiler, API, and UNKNOWN last.
 */
package unnamed;

public enum VersionType {

    LANGUAGE_VERSION,

    COMPILER_VERSION,

    API_VERSION,

    UNKNOWN;

    VersionType() {
    }
}
