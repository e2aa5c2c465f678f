/*
 * Computes a CMAC tag over a byte array with an AES key that the constructor requires to be 16, 24
 * or 32 bytes long. Each compute call builds an AES/ECB cipher and derives two sub-keys with
 * doubled. It then chains all but the last block through AES, masks the last block with one
 * sub-key and encrypts once more. The 16-byte result is cut to outputLength.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CMAC (RFC 4493) computed here with the platform's AES block cipher.
 */
public final class AesCmacPrf implements CmacPrimitive {
    private final SecretKeySpec key;

    public AesCmacPrf(byte[] keyBytes) {
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new IllegalArgumentException("AES key must be 16, 24 or 32 bytes, not " + keyBytes.length);
        }
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    /** Multiplication by x in GF(2^128), as the sub-keys are derived. */
    private static byte[] doubled(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Shifts the 128-bit value left by one bit, carrying each byte's top bit into the byte
            // before it.
            out[i] = (byte) ((block[i] << 1) | (i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0));
        }
        // If the top bit shifted out was 1, the reduction constant 0x87 is folded into the low
        // byte.
        if ((block[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The two sub-keys come from the encrypted zero block.
        byte[] subKey1 = doubled(cipher.doFinal(new byte[16]));
        byte[] subKey2 = doubled(subKey1);
        // Empty input still takes one block. Example: 20 bytes gives 2 blocks, 32 bytes also 2,
        // and 0 bytes gives 1.
        int blocks = Math.max(1, (data.length + 15) / 16);
        // With 32 bytes, bytes 16 to 31 are masked with sub-key 1. With 20 bytes, 4 bytes are
        // copied, padded with 0x80 and zeros, and masked with sub-key 2. Empty input is all
        // padding.
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] state = new byte[16];
        for (int b = 0; b < blocks - 1; b++) {
            for (int i = 0; i < 16; i++) {
                state[i] ^= data[b * 16 + i];
            }
            state = cipher.doFinal(state);
        }
        byte[] last = new byte[16];
        int offset = (blocks - 1) * 16;
        int remaining = data.length - offset;
        if (complete) {
            for (int i = 0; i < 16; i++) {
                last[i] = (byte) (data[offset + i] ^ subKey1[i]);
            }
        } else {
            System.arraycopy(data, offset, last, 0, remaining);
            last[remaining] = (byte) 0x80;
            for (int i = 0; i < 16; i++) {
                last[i] ^= subKey2[i];
            }
        }
        for (int i = 0; i < 16; i++) {
            state[i] ^= last[i];
        }
        return Arrays.copyOf(cipher.doFinal(state), outputLength);
    }
}
