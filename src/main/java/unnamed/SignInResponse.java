package unnamed;

/** A sign-in answer: its status and, on success, the account part. */
public final class SignInResponse {
    /**
     * The status decides whether accountResponse holds a usable account part.
     */
    public final StatusEvent status;
    public final AccountResponse accountResponse;

    public SignInResponse(StatusEvent status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
