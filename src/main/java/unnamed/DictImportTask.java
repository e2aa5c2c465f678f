/*
 * Runs as a coroutine block: it creates the ExtendedTables directory when missing, streams the
 * picked content into the target file, and then posts the outcome to the main looper. A failure
 * anywhere is logged and the target file is deleted, so the fragment sees true only after a
 * complete copy.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies a picked extended-dictionary file (uri) into files/ExtendedTables/name.txt, run on an IO
 * dispatcher; then tells the fragment on the main thread whether the copy worked.
 */
public final class DictImportTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context appContext;
    public final String name;
    public final Uri uri;
    public final ExtendedDictFragment fragment;

    public DictImportTask(Context appContext, String name, Uri uri, ExtendedDictFragment fragment, Continuation<?> completion) {
        this.appContext = appContext;
        this.name = name;
        this.uri = uri;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean copied = false;
        File dir = new File(appContext.getFilesDir(), "ExtendedTables");
        File target = new File(dir, name + ".txt");
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                // A null stream from the resolver leaves copied false, and no file is written.
                if (in != null) {
                    try (OutputStream out = new FileOutputStream(target)) {
                        IoHelpers.copyStream(in, out);
                    }
                    copied = true;
                }
            }
        } catch (Exception e) {
            IoHelpers.logMessage("Copying the dictionary failed: " + e);
            target.delete();
        }
        // A final copy of the outcome for the lambda.
        boolean result = copied;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The fragment is asked only while it is still added, because the post can run after
            // it has been detached.
            if (fragment.isAdded()) {
                fragment.onImportResult(result);
            }
        });
        return Unit.INSTANCE;
    }
}
