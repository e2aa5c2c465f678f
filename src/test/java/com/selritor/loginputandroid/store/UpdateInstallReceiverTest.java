/*
 * Feeds UpdateInstallReceiver hand-built install status broadcasts and watches which activities it
 * starts. In PackageInstaller terms, status -1 is STATUS_PENDING_USER_ACTION and 0 is
 * STATUS_SUCCESS. Only a pending-action status whose nested intent points outside this app should
 * open the system's confirm screen.
 */
package com.selritor.loginputandroid.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selritor.loginputandroid.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The install status receiver. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInstallReceiverTest {
    /**
     * Same key as PackageInstaller.EXTRA_STATUS, written out as a string.
     */
    private static final String STATUS = "android.content.pm.extra.STATUS";

    @Test
    public void installStatusStartsTheConfirmIntentUnlessItTargetsThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The nested confirm intent targets the package installer, not this app, so the receiver
        // should pass it on.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL").setPackage("com.android.packageinstaller");
        new UpdateInstallReceiver().onReceive(app, new Intent().putExtra(STATUS, -1).putExtra(Intent.EXTRA_INTENT, confirm));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", started.getAction());
        // A receiver starts activities from a non-activity context, and that requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The same pending status, but the nested intent names this app's own MainActivity, so
        // nothing may be started.
        new UpdateInstallReceiver().onReceive(app, new Intent().putExtra(STATUS, -1).putExtra(Intent.EXTRA_INTENT, new Intent(app, MainActivity.class)));
        // Status 0 means the install succeeded, so there is no confirmation to show.
        new UpdateInstallReceiver().onReceive(app, new Intent().putExtra(STATUS, 0).putExtra(Intent.EXTRA_INTENT, confirm));
        // The first started activity was already taken off the queue, so null here means neither
        // of the last two broadcasts started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
