/*
 * Immutable value describing an update by version code and name, download URL, SHA-256 string and
 * size, with equality over all five fields.
 */
package unnamed;

public final class UpdateManifest {

    /** update manifest describing a fetchable update */
    public final int versionCode;
    public final String versionName;
    public final String url;
    public final String sha256;
    public final long sizeBytes;

    public UpdateManifest(int versionCode, String versionName, String url, String sha256, long sizeBytes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateManifest)) {
            return false;
        }
        UpdateManifest that = (UpdateManifest) other;
        // The string fields are dereferenced, here and in hashCode, so they must be non-null.
        return this.versionCode == that.versionCode
            && this.versionName.equals(that.versionName)
            && this.url.equals(that.url)
            && this.sha256.equals(that.sha256)
            && this.sizeBytes == that.sizeBytes;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain starting from versionCode, in field order, so equal
        // manifests hash equally.
        int result = versionCode;
        result = 31 * result + versionName.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + sha256.hashCode();
        long size = sizeBytes;
        // Folds the long into an int by XORing its high and low halves: 4294967297 has both halves
        // equal to 1, so it contributes 0.
        result = 31 * result + (int) (size ^ (size >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, with url and sha256 included in full.
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateManifest(versionCode=");
        sb.append(versionCode);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(", url=");
        sb.append(url);
        sb.append(", sha256=");
        sb.append(sha256);
        sb.append(", sizeBytes=");
        sb.append(sizeBytes);
        sb.append(")");
        return sb.toString();
    }
}
