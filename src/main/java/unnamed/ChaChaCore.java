/*
 * Derives a 32-byte subkey from a key of at least 32 bytes and an input of at least 16 bytes using
 * the ChaCha permutation. keystream converts both byte arrays to little-endian words. deriveSubkey
 * lays them into a 16-word state after the four constant words. rounds then applies 20 rounds
 * through quarterRound, and the first and last four state words are packed back into bytes. Only
 * the constant table is shared, and every call works on a fresh state array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaChaCore {
    /**
     * Four words read little-endian from the 16 constant bytes; they fill state words 0 to 3 in
     * deriveSubkey.
     */
    public static final int[] constantWords = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * Mixes four state words in place with add, xor and rotate; the four indices select one column
     * or one diagonal of the 4x4 state.
     */
    public static void quarterRound(int i, int i2, int i3, int i4, int[] iArr) {
        int i5 = iArr[i] + iArr[i2];
        iArr[i] = i5;
        int i6 = i5 ^ iArr[i4];
        // Java masks int shift counts to five bits, so >>> -16 shifts right by 16 and the pair is
        // a left rotation by 16; the later pairs rotate by 12, 8 and 7 the same way.
        iArr[i4] = (i6 >>> (-16)) | (i6 << 16);
        int i7 = iArr[i3] + iArr[i4];
        iArr[i3] = i7;
        int i8 = i7 ^ iArr[i2];
        iArr[i2] = (i8 >>> (-12)) | (i8 << 12);
        int i9 = iArr[i] + iArr[i2];
        iArr[i] = i9;
        int i10 = i9 ^ iArr[i4];
        iArr[i4] = (i10 >>> (-8)) | (i10 << 8);
        int i11 = iArr[i3] + iArr[i4];
        iArr[i3] = i11;
        int i12 = i11 ^ iArr[i2];
        iArr[i2] = (i12 >>> (-7)) | (i12 << 7);
    }

    /**
     * Reads the bytes as consecutive little-endian ints, so bytes 1,0,0,0 give the word 1. A
     * length that is not a multiple of four is reported and yields null.
     */
    public static int[] toIntArray(byte[] bArr) {
        if (bArr.length % 4 == 0) {
            IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
            int[] iArr = new int[asIntBuffer.remaining()];
            asIntBuffer.get(iArr);
            return iArr;
        }
        ErrorReporter.report("invalid input length");
        return null;
    }

    /**
     * Each pass is a double round of four column quarter rounds followed by four diagonal ones, so
     * ten passes make 20 rounds. The array must hold 16 words and is changed in place.
     */
    public static void rounds(int[] iArr) {
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, iArr);
            quarterRound(1, 5, 9, 13, iArr);
            quarterRound(2, 6, 10, 14, iArr);
            quarterRound(3, 7, 11, 15, iArr);
            quarterRound(0, 5, 10, 15, iArr);
            quarterRound(1, 6, 11, 12, iArr);
            quarterRound(2, 7, 8, 13, iArr);
            quarterRound(3, 4, 9, 14, iArr);
        }
    }

    /**
     * Uses the first 8 key words and the first 4 input words; any extra words are ignored. The
     * permuted state is not added back to the starting state.
     */
    public static int[] deriveSubkey(int[] iArr, int[] iArr2) {
        int[] iArr3 = new int[16];
        int[] iArr4 = constantWords;
        System.arraycopy(iArr4, 0, iArr3, 0, iArr4.length);
        System.arraycopy(iArr, 0, iArr3, iArr4.length, 8);
        iArr3[12] = iArr2[0];
        iArr3[13] = iArr2[1];
        iArr3[14] = iArr2[2];
        iArr3[15] = iArr2[3];
        rounds(iArr3);
        // Copies the last row into slots 4 to 7, so the eight words returned are state rows zero
        // and three.
        iArr3[4] = iArr3[12];
        iArr3[5] = iArr3[13];
        iArr3[6] = iArr3[14];
        iArr3[7] = iArr3[15];
        return Arrays.copyOf(iArr3, 8);
    }

    /**
     * Returns only the 32-byte subkey in little-endian byte order, not a longer stream; the key
     * needs at least 32 bytes and the input at least 16, each a multiple of four.
     */
    public static byte[] keystream(byte[] bArr, byte[] bArr2) {
        int[] deriveSubkey = deriveSubkey(toIntArray(bArr), toIntArray(bArr2));
        ByteBuffer order = ByteBuffer.allocate(deriveSubkey.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        order.asIntBuffer().put(deriveSubkey);
        return order.array();
    }
}
