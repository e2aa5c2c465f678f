package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font request: the typeface, or none and the reason code (0 success; a negative
 * code is a failure, such as -3 for a request that produced no result).
 */
public final class ResultBox {
    public final Typeface typeface;
    public final int result;

    /**
     * Failure only: typeface is null, so callers check result first.
     */
    public ResultBox(int result) {
        this.typeface = null;
        this.result = result;
    }

    public ResultBox(Typeface typeface) {
        this.typeface = typeface;
        // Having a typeface always means success, code 0.
        this.result = 0;
    }
}
