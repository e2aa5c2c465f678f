/*
 * Opens arg's URL in whatever app handles it, started from the input method service. An empty URL
 * does nothing. When no app handles the link, the failure is only logged and the keyboard keeps
 * running.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.selritor.loginputandroid.ime.IMEService;

/** A swipe or key command's request that carries an argument, run on the main thread; kind 0 opens a link. */
public final class ScheduledActionWithArg implements Runnable {
    public final LinkAction arg;
    public final int kind;
    public final ActionContext context;

    public ScheduledActionWithArg(LinkAction arg, int kind, ActionContext context) {
        this.arg = arg;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        IMEService service = context.state.service;
        String url = arg.url;
        if (url.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The service is not an activity, so starting an activity from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            service.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.log("no app opens " + url);
        }
    }
}
