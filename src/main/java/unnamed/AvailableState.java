/*
 * An immutable update state that carries a single manifest. Equality, hashing and text form all
 * delegate to that manifest, so two instances are equal exactly when their manifests are equal.
 */
package unnamed;

public final class AvailableState extends UpdateState {
    public final UpdateManifest manifest;

    public AvailableState(UpdateManifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableState) || !this.manifest.equals(((AvailableState) obj).manifest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.manifest.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(manifest=" + this.manifest + ")";
    }
}
