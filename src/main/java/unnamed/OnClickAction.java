/*
 * Sends a click on the subscription screen to one of four behaviours chosen by the kind fixed at
 * construction. Two run a SideloadUnregisterTask through the fragment with a failure message, one
 * shows the stored account in a toast and one opens a browser view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment;

/**
 * Click actions of the subscription screen, by kind: 0 activates with the entered credentials,
 * 1 unregisters this device, 2 shows the account the licence is saved under, 3 opens the store.
 */
public final class OnClickAction implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final int kind;

    public OnClickAction(SubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // performAction receives the message resource for failure and a task built with
                // the same number as this kind.
                fragment.performAction(R.string.sideload_redeem_failed, new SideloadUnregisterTask(0));
                return;
            case 1:
                fragment.performAction(R.string.sideload_unreg_failed, new SideloadUnregisterTask(1));
                return;
            case 2: {
                // Reads the saved request from the app's private files directory; with nothing
                // saved, the toast shows an empty string.
                RedeemRequest saved = CredentialStore.load(fragment.requireContext().getFilesDir());
                String account = saved != null ? saved.email : "";
                Toast.makeText(fragment.requireContext(), account, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Any kind other than 0, 1 or 2 ends up here and opens the licence server address
                // in a viewing activity.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerSettings.licenseServer())));
        }
    }
}
