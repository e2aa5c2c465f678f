package unnamed;

import android.os.IBinder;

/** The account part of a sign-in answer: its status and the binder of the account accessor. */
public final class AccountResponse {
    public final StatusEvent status;
    public final IBinder accessorBinder;

    /**
     * Stores both parts as given; neither is checked for null.
     */
    public AccountResponse(StatusEvent status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
