package unnamed;

import android.util.Base64;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Checks the signature of a licence: a JSON object whose "signature" member is the base64
 * SHA256withRSA signature, by the licence key, of the object's other members written compactly in
 * their order.
 */
public final class LicenseSignature {
    private LicenseSignature() {
    }

    public static boolean verify(String data, PublicKey publicKey) {
        try {
            com.google.gson.JsonObject object = JsonParser.parseString(data).getAsJsonObject();
            // Removed first, so the signed text is the object without its signature member.
            com.google.gson.JsonElement signature = object.remove("signature");
            if (signature == null || !signature.isJsonPrimitive()) {
                return false;
            }
            byte[] signatureBytes = Base64.decode(signature.getAsString(), Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey);
            // Gson writes the members compactly in their stored order. The signer must produce
            // exactly the same text.
            verifier.update(object.toString().getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signatureBytes);
        } catch (Exception e) {
            // Any failure counts as not verified: input that is not a JSON object, bad base64, or
            // a key that RSA cannot use.
            return false;
        }
    }
}
