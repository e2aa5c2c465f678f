package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signing signatures of an installed package; subclasses pick the platform call. */
public abstract class PackageSignaturesReader {
    /**
     * Throws NameNotFoundException when no package named packageName is installed.
     */
    public abstract Signature[] getPackageSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException;
}
