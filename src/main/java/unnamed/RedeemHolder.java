package unnamed;

import com.google.gson.Gson;

/** The Gson that writes and reads the saved redeem credentials. */
public final class RedeemHolder {
    /**
     * Gson is thread-safe, so one instance serves all reads and writes.
     */
    public static final Gson gson = new Gson();

    private RedeemHolder() {
    }
}
