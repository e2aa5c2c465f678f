/*
 * Checks that AES-CMAC can be used before returning a factory. It runs a FIPS compatibility check,
 * looks up the AESCMAC Mac algorithm in the given JCA provider, and then validates the key format
 * and key bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacKeyFactory {

    public static AesCmacKeyFactory create(AesCmacParams params, Provider jcaProvider) throws GeneralSecurityException {
        AesCmacKeyFactory obj = new AesCmacKeyFactory();
        if (!EntryFactory.isFipsCompatible(1)) {
            MultiKeyManager.throwGeneralSecurity("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        // Only whether the lookup succeeds matters, since the returned Mac is discarded. A missing
        // algorithm is rethrown as GeneralSecurityException with the original cause kept.
        try {
            // Sanity check
            Mac.getInstance("AESCMAC", jcaProvider);
        } catch (NoSuchAlgorithmException ex) {
            throw new GeneralSecurityException("AES-CMAC not available.", ex);
        }
        params.keyFormat.validate();
        // The key bytes come from params.keyData cast to KeyMaterial, so any other value type
        // fails with ClassCastException.
        new SecretKeySpec(((KeyMaterial) params.keyData.value).bytes(), "AES");
        return obj;
    }
}
