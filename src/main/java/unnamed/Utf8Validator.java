/*
 * Checks that bytes in [i, i2) are UTF-8. The result is 0 when all sequences are complete and
 * valid, -1 when malformed, and otherwise a nonzero value built from the lead byte of a sequence
 * cut off at the end. It also has an int hash mixer and an abstract IOException callback.
 */
package unnamed;

import java.io.IOException;

public abstract class Utf8Validator {
    public static final int MAX_ATTEMPTS = 3;
    public static final long TIMEOUT_MS = 30000;

    /**
     * i is the index just after a lead byte and i2 the end, so 0, 1 or 2 bytes follow. The lead
     * byte sits in the low bits, with the following bytes XORed in at bits 8 and 16. It returns -1
     * if the lead is above -12 or a following byte is not a continuation byte, which are at most
     * -65 as signed bytes.
     */
    public static int decodeTail(byte[] bytes, int i, int i2) {
        byte b = bytes[i - 1];
        int i3 = i2 - i;
        if (i3 == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        } else if (i3 == 1) {
            return combineTwo(b, bytes[i]);
        } else {
            if (i3 != 2) {
                throw new AssertionError();
            }
            byte b2 = bytes[i];
            byte b3 = bytes[i + 1];
            if (b > -12 || b2 > -65 || b3 > -65) {
                return -1;
            }
            return (b2 << 8) ^ b ^ (b3 << 16);
        }
    }

    public static int combineTwo(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    public static int checkUtf8(byte[] bytes, int i, int i2) {
        // ASCII bytes are non-negative as Java signed bytes, so a leading run is skipped without
        // further checks.
        while (i < i2 && bytes[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return 0;
        }
        while (i < i2) {
            int i3 = i + 1;
            byte b = bytes[i];
            if (b < 0) {
                // A lead below -32 starts a two-byte sequence. If it is cut off, the lead itself
                // is returned: {0x41, -61} skips to index 1 and returns -61. Leads below -62 are
                // rejected as overlong.
                if (b < -32) {
                    if (i3 >= i2) {
                        return b;
                    }
                    if (b < -62 || bytes[i3] > -65) {
                        return -1;
                    }
                    i += 2;
                } else if (b < -16) {
                    if (i3 >= i2 - 1) {
                        return decodeTail(bytes, i3, i2);
                    }
                    byte b2 = bytes[i3];
                    // After lead -32 the second byte must be at least -96, which rejects overlong
                    // forms. After lead -19 it must be below -96, which keeps out the surrogate
                    // range.
                    if (b2 > -65 || ((b == -32 && b2 < -96) || (b == -19 && b2 >= -96))) {
                        return -1;
                    }
                    i += 3;
                    if (bytes[i3 + 1] > -65) {
                        return -1;
                    }
                } else {
                    // A four-byte sequence needs three more bytes; with fewer left, decodeTail
                    // reports the partial sequence.
                    if (i3 >= i2 - 2) {
                        return decodeTail(bytes, i3, i2);
                    }
                    byte b3 = bytes[i3];
                    if (b3 > -65 || (((b3 + 112) + (b << 28)) >> 30) != 0 || bytes[i + 2] > -65) {
                        return -1;
                    }
                    i += 4;
                    // last continuation byte of the four-byte sequence
                    if (bytes[i3 + 2] > -65) {
                        return -1;
                    }
                }
            } else {
                i = i3;
            }
        }
        return 0;
    }

    public static int hashMix(int i) {
        long j = i;
        // Multiplies by one constant, rotates left by 15, then multiplies by a second constant,
        // and keeps the low 32 bits.
        long j2 = 461845907;
        return (int) (j2 * Integer.rotateLeft((int) (j * (-862048943)), 15));
    }

    public abstract void onError(IOException iOException);
}
