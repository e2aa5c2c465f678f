/*
 * Handles the Uri returned to a boot-button settings screen. In mode 0 it copies the picked
 * document into the app's BootButtons folder as a .plist file and reloads the list. In any other
 * mode it writes the file named by the screen's pending file name out to the picked Uri. Both
 * paths do nothing when the Uri is null and report the outcome with a short Toast. Only
 * IOException is caught, so any other failure propagates to the caller.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BootButtonFileTask implements ResultAcceptor {

    /**
     * Selects the branch in accept: 0 imports, and every other value exports.
     */
    public final int mode;
    public final BootButtonSettings settings;

    public BootButtonFileTask(BootButtonSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    /**
     * Receives the chosen document Uri; obj must be a Uri or null, since it is cast without a
     * check.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    try {
                        BootButtonSettings settings = this.settings;
                        Context context = settings.requireContext();
                        InputStream inputStream = context.getContentResolver().openInputStream(uri);
                        String path = uri.getPath();
                        // Uses the text after the last '/' of the Uri path as the file name, so a
                        // path ending in /presets/dark becomes dark, and then dark.plist below.
                        String fileName = path != null ? StringOps.substringAfterLast(path, '/') : null;
                        // Falls back to a timestamped name when no name could be taken from the
                        // path.
                        if (fileName == null) {
                            fileName = "imported_" + System.currentTimeMillis() + ".plist";
                        }
                        // Appends the extension only when it is missing, so a picked foo.plist is
                        // not renamed to foo.plist.plist.
                        if (!StringHelper.endsWith(fileName, ".plist", false)) {
                            fileName = fileName + ".plist";
                        }
                        // Creates the BootButtons folder on first import; the result of mkdirs is
                        // not checked, so a failure surfaces as an IOException from the
                        // FileOutputStream.
                        File bootButtonsDir = new File(context.getFilesDir(), "BootButtons");
                        if (!bootButtonsDir.exists()) {
                            bootButtonsDir.mkdirs();
                        }
                        // An existing file with the same name is overwritten, since
                        // FileOutputStream truncates it.
                        File destFile = new File(bootButtonsDir, fileName);
                        if (inputStream != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                                try {
                                    kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                } catch (Throwable th) {
                                    // On a copy failure the stream is closed with the error
                                    // attached as suppressed, and the error is rethrown; on
                                    // success it is closed explicitly below, so each stream is
                                    // closed once on either path.
                                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                            } catch (Throwable th1) {
                                kotlin.io.CloseableKt.closeFinally(inputStream, th1);
                                throw th1;
                            }
                            inputStream.close();
                        }
                        // Reloads the list after the copy so the imported file appears.
                        settings.reloadItems();
                        Toast.makeText(context, settings.getString(R.string.file_imported_successfully), 0).show();
                    } catch (IOException e) {
                        Toast.makeText(this.settings.requireContext(), this.settings.getString(R.string.failed_to_import_file), 0).show();
                    }
                }
                break;
            }
            default: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    BootButtonSettings settings2 = this.settings;
                    // The export source comes from the pending name set on the screen, which is
                    // stored without the .plist extension appended below; with no pending name,
                    // nothing is written.
                    String selectedFileName = settings2.getPendingFileName();
                    if (selectedFileName != null) {
                        try {
                            Context context = settings2.requireContext();
                            File sourceFile = new File(new File(context.getFilesDir(), "BootButtons"), selectedFileName + ".plist");
                            // Checks the source before opening the output Uri, so the output
                            // stream is never opened for a missing file.
                            if (!sourceFile.exists()) {
                                Toast.makeText(context, settings2.getString(R.string.file_not_found), 0).show();
                            } else {
                                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                                if (outputStream != null) {
                                    try {
                                        FileInputStream inputStream2 = new FileInputStream(sourceFile);
                                        try {
                                            kotlin.io.ByteStreamsKt.copyTo(inputStream2, outputStream, 8192);
                                        } catch (Throwable th2) {
                                            kotlin.io.CloseableKt.closeFinally(inputStream2, th2);
                                            throw th2;
                                        }
                                        inputStream2.close();
                                    } catch (Throwable th3) {
                                        kotlin.io.CloseableKt.closeFinally(outputStream, th3);
                                        throw th3;
                                    }
                                    outputStream.close();
                                }
                                Toast.makeText(context, settings2.getString(R.string.exported_successfully), 0).show();
                            }
                        } catch (IOException e3) {
                            Toast.makeText(this.settings.requireContext(), this.settings.getString(R.string.failed_to_export), 0).show();
                        } finally {
                            // Clears the pending name whether the export succeeded, failed or
                            // found no file, so a later Uri result cannot reuse it.
                            settings2.setPendingFileName(null);
                        }
                    }
                }
                break;
            }
        }
    }
}
