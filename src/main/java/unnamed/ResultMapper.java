package unnamed;

/** Maps a looked-up result code to the value that stands for it; no code is mapped yet, so it is the value itself. */
public final class ResultMapper {
    private ResultMapper() {
    }

    public static Object map(Object result) {
        // The same object is returned, not a copy.
        return result;
    }
}
