/*
 * Receives the document picked for the custom code table, or null when none was picked. Mode 0
 * builds the whole export text in memory from the database helper's entries and writes it as UTF-8
 * in one write; any other mode parses the file line by line, keeps valid entries tagged as custom,
 * counts bad lines, and hands both to the settings page's import dialog. Every other outcome is
 * reported by a toast.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Handles a document chosen for the custom code table. Mode 0 writes every entry to the new
 * document, one "code TAB text TAB weight" line each; mode 1 reads such lines (the weight may be
 * left out) and asks the page to confirm importing them.
 */
public final class CustomCodetableFileTask implements ResultAcceptor {
    public final CustomCodetableSettings settings;
    public final int mode;

    public CustomCodetableFileTask(CustomCodetableSettings settings, int mode) {
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public void accept(Object result) {
        // A non-null result that is not a Uri throws here, outside any try block.
        Uri uri = (Uri) result;
        // No document chosen: nothing to do.
        if (uri == null) {
            return;
        }
        Context context = settings.requireContext();
        if (mode == 0) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    // Turns a null stream into an IOException so the same catch reports it as a
                    // failed export.
                    throw new IOException("no output stream for " + uri);
                }
                StringBuilder sb = new StringBuilder();
                for (CodeTableEntry entry : settings.dbHelper.getAllEntries()) {
                    // The second column is the entry's table text: code "ni", table "你", weight 10
                    // gives the line "ni\t你\t10".
                    sb.append(entry.code).append('\t').append(entry.table).append('\t').append(entry.weight).append('\n');
                }
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                Toast.makeText(context, "Export completed", Toast.LENGTH_SHORT).show();
            } catch (IOException | RuntimeException e) {
                Toast.makeText(context, "Export failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
        ArrayList<CodeTableEntry> entries = new ArrayList<>();
        int errors = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("no input stream for " + uri);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Whitespace-only lines are skipped without counting as errors.
                if (line.isEmpty()) {
                    continue;
                }
                String[] parts = line.split("\t");
                // A line needs a non-blank code and text; "ni" alone or "ni\t\t5" counts as one
                // error.
                if (parts.length < 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
                    errors++;
                    continue;
                }
                // Weight stays 0 when the third column is absent or blank; columns past the third
                // are ignored.
                int weight = 0;
                if (parts.length >= 3 && !parts[2].trim().isEmpty()) {
                    try {
                        weight = Integer.parseInt(parts[2].trim());
                    } catch (NumberFormatException e) {
                        // A non-numeric weight, as in "ni\t你\tx", drops the whole line and counts
                        // one error.
                        errors++;
                        continue;
                    }
                }
                entries.add(new CodeTableEntry(parts[0].trim(), parts[1].trim(), weight, false, EnumSet.of(CandidateSource.CUSTOM)));
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(context, "Import failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            // A read failure discards everything parsed so far, so nothing reaches the dialog.
            return;
        }
        if (entries.isEmpty()) {
            Toast.makeText(context, "No valid code tables found in the file", Toast.LENGTH_LONG).show();
            return;
        }
        settings.showImportDialog(entries, errors);
    }
}
