/*
 * Guides the user through enabling this app's keyboard. Two buttons each get a
 * KeyboardSelectionButtonListener, told apart by index 0 or 1. When pendingEnableCheck is true,
 * the next onResume checks once whether any enabled input method belongs to this package. If one
 * does, it shows a non-cancelable dialog offering to switch now or later through
 * KeyboardSelectionClickListener 0 and 1. onDestroy removes any pending dismissTask callback from
 * the handler and drops the handler.
 */
package com.selritor.loginputandroid.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.selritor.loginputandroid.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.KeyboardSelectionButtonListener;
import unnamed.DelayedTask;
import unnamed.KeyboardSelectionClickListener;

public final class KeyboardSelectionActivity extends BaseActivity {
    /** Read by the click listeners only to make sure this class is initialized. */
    public static int NO_FLAGS;
    /**
     * May be null; onDestroy removes callbacks only when it is set, then clears it.
     */
    public Handler handler;
    /**
     * One-shot flag: onResume clears it before checking, so the check and the dialog run at most
     * once each time it is set.
     */
    public boolean pendingEnableCheck;
    /**
     * Built with this activity; it is the callback onDestroy cancels on the handler.
     */
    public final DelayedTask dismissTask = new DelayedTask(11, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.keyboard_selection);
        View findViewById = findViewById(R.id.btn_open_ime_settings);
        Button button = (Button) findViewById;
        button.setOnClickListener(new KeyboardSelectionButtonListener(this, 0));
        View findViewById2 = findViewById(R.id.btn_continue);
        Button button2 = (Button) findViewById2;
        button2.setOnClickListener(new KeyboardSelectionButtonListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.dismissTask);
        }
        this.handler = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        String packageName;
        super.onResume();
        if (this.pendingEnableCheck) {
            this.pendingEnableCheck = false;
            Object systemService = getSystemService("input_method");
            InputMethodManager imm = (InputMethodManager) systemService;
            // Only package names are compared, so any enabled input method from this package
            // counts, whatever its service class.
            List<InputMethodInfo> enabled = imm.getEnabledInputMethodList();
            packageName = getPackageName();
            Iterator<InputMethodInfo> imeIt = enabled.iterator();
            boolean enabledFlag = false;
            while (imeIt.hasNext()) {
                InputMethodInfo next = imeIt.next();
                String imePackage = next.getPackageName();
                if (Intrinsics.areEqual(imePackage, packageName)) {
                    enabledFlag = true;
                    break;
                }
            }
            // When the keyboard is not enabled yet, nothing is shown and the flag stays cleared,
            // so the check does not repeat on later resumes.
            if (enabledFlag) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                AlertParams params = (AlertParams) builder.params;
                params.title = getString(R.string.keyboard_enabled_title);
                params.message = getString(R.string.keyboard_enabled_message);
                String switchLabel = getString(R.string.switch_keyboard);
                DialogInterface.OnClickListener switchListener =
                        new KeyboardSelectionClickListener(this, 0);
                params.positiveText = switchLabel;
                params.positiveListener = switchListener;
                String laterLabel = getString(R.string.later);
                DialogInterface.OnClickListener laterListener =
                        new KeyboardSelectionClickListener(this, 1);
                params.negativeText = laterLabel;
                params.negativeListener = laterListener;
                // Because the dialog is not cancelable, it closes only through one of its two
                // buttons.
                params.cancelable = false;
                builder.show();
            }
        }
    }
}
