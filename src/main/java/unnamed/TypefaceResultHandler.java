package unnamed;

/**
 * Hears the outcome of a font request.
 */
public interface TypefaceResultHandler {
    /**
     * The outcome comes boxed in a ResultBox.
     */
    void onResult(ResultBox result);
}
