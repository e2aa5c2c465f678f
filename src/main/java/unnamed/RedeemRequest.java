package unnamed;

/** The email and code a licence was redeemed with (saved as sideload_redeem.json). */
public final class RedeemRequest {
    /**
     * Saved as given and read back by Gson through its field names.
     */
    public final String email;
    public final String code;

    public RedeemRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
