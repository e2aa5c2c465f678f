/*
 * Builds a keyset manager around one AES key kept in shared preferences. build reads the hex
 * string stored under keysetName in prefFileName and decodes it. When masterKeyUri is set, the
 * decoded data is decrypted with an Android Keystore AES-GCM key. When nothing is stored, a random
 * key of the template's size is made instead, encrypted the same way if a master key is set,
 * hex-encoded and saved. Set context, keysetName and keyTemplate before calling build.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds a keyset manager: the keyset named {@link #keysetName} is read from the preferences file
 * {@link #prefFileName}; when there is none, a key is made from {@link #keyTemplate} and stored.
 * With a master key URI ("android-keystore://alias") the stored keyset is wrapped by that Android
 * Keystore key; without one it is stored as is.
 */
public final class ViewPort {
    private static final String KEYSTORE_PREFIX = "android-keystore://";
    private static final int WRAP_IV_SIZE = 12;

    public final int kind;
    public String masterKeyUri;
    public Object masterKey;
    public KeyTemplate keyTemplate;
    public Context context;
    public String keysetName;
    public String prefFileName;

    public ViewPort(int kind) {
        this.kind = kind;
    }

    public KeysetManager build() throws GeneralSecurityException, java.io.IOException {
        // Fails before touching preferences or the keystore when a required field is unset.
        if (context == null || keysetName == null || keyTemplate == null) {
            throw new IllegalArgumentException("context, keyset name and key template must be set");
        }
        SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // The master key is resolved before the stored value is read. A bad URI or keystore
        // failure therefore throws even when a keyset already exists, and on first use this step
        // creates the keystore key.
        SecretKey master = masterKeyUri == null ? null : masterKey(masterKeyUri);
        AesGcmParams params = keyTemplate.params;
        String stored = prefs.getString(keysetName, null);
        byte[] raw;
        if (stored != null) {
            byte[] data = fromHex(stored);
            raw = master == null ? data : unwrap(master, data);
        } else {
            // The key length comes from the template. With keySizeBytes 32, the 32 random bytes
            // are stored as 64 hex digits. When wrapped, they are stored as 12 + 32 + 16 = 60
            // bytes, or 120 hex digits.
            raw = new byte[params.keySizeBytes];
            new SecureRandom().nextBytes(raw);
            byte[] data = master == null ? raw : wrap(master, raw);
            // apply writes in the background, and the key in memory is used at once, so build does
            // not wait for the write.
            prefs.edit().putString(keysetName, toHex(data)).apply();
        }
        PrimitiveSource handle = new PrimitiveSource(new SecretKeySpec(raw, "AES"), params);
        return new KeysetManager(new KeysetHolder(handle));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xF
            // removes sign extension, so byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) throws GeneralSecurityException {
        // An odd number of digits cannot form whole bytes, so that input is rejected before
        // decoding.
        if (hex.length() % 2 != 0) {
            throw new GeneralSecurityException("stored keyset is malformed");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            // Character.digit returns -1 for a character that is not a hex digit, so such input is
            // rejected instead of producing a wrong byte. Uppercase digits are accepted.
            if (hi < 0 || lo < 0) {
                throw new GeneralSecurityException("stored keyset is malformed");
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }

    private static SecretKey masterKey(String uri) throws GeneralSecurityException, java.io.IOException {
        if (!uri.startsWith(KEYSTORE_PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + KEYSTORE_PREFIX);
        }
        String alias = uri.substring(KEYSTORE_PREFIX.length());
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Loading with null initialises the AndroidKeyStore instance, which takes no stream or
        // password.
        keyStore.load(null);
        if (!keyStore.containsAlias(alias)) {
            // The alias is created on first use as a 256-bit AES key limited to GCM with no
            // padding, which matches the cipher used in wrap and unwrap.
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        }
        // An existing alias is returned as it is, without checking its algorithm or purposes.
        return (SecretKey) keyStore.getKey(alias, null);
    }

    private static byte[] wrap(SecretKey master, byte[] raw) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the provider picks one, and getIV reads it back so it can be stored
        // with the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, master);
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(raw);
        // The stored layout is the IV followed by the ciphertext and its GCM tag. unwrap reads the
        // first WRAP_IV_SIZE bytes as the IV.
        return ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array();
    }

    private static byte[] unwrap(SecretKey master, byte[] data) throws GeneralSecurityException {
        // Data with no bytes after the IV is rejected here. A body too short to hold the tag fails
        // in doFinal instead.
        if (data.length <= WRAP_IV_SIZE) {
            throw new GeneralSecurityException("stored keyset is too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag length matches the one written when wrapping. doFinal throws when the
        // tag does not verify, for example with a different master key or changed data.
        cipher.init(Cipher.DECRYPT_MODE, master, new GCMParameterSpec(128, data, 0, WRAP_IV_SIZE));
        return cipher.doFinal(data, WRAP_IV_SIZE, data.length - WRAP_IV_SIZE);
    }
}
