package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selritor.loginputandroid.ime.pasteboard.Entry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Reads and writes the clipboard history file on one background thread. */
public final class PersistenceExecutor {
    public static final String FILE_NAME = "pasteboard_history.json";
    /** The ExecutorService the file work runs on. */
    public final Object service;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PersistenceExecutor() {
        // A single thread runs loads, saves and deletes one at a time, in the order they were
        // queued.
        this.service = Executors.newSingleThreadExecutor(new PasteboardThreadFactory());
    }

    static File historyFile(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    /**
     * Loads the stored history on the background thread and hands it to the callback on the main
     * thread, unless a newer start (a higher generation) came in meanwhile.
     */
    public void load(long generation, LoadCallback callback) {
        // Without a context nothing is loaded and the callback never runs.
        Context context = PasteboardHistory.context;
        if (context == null) {
            return;
        }
        ((ExecutorService) service).execute(() -> {
            List<String> texts = new ArrayList<>();
            File file = historyFile(context);
            if (file.isFile()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    // A missing or unreadable file still reaches the callback, with an empty list
                    // when parsing fails.
                    List<Entry> entries = new Gson().fromJson(reader, new PasteboardEntryListType().getType());
                    if (entries != null) {
                        for (Entry entry : entries) {
                            texts.add(entry.getText());
                        }
                    }
                } catch (Exception e) {
                    DebugLog.log("PasteboardHistoryPersistence: load failed: " + e);
                }
            }
            mainHandler.post(() -> {
                // A load overtaken by a newer generation never reaches the callback.
                if (generation == PasteboardHistory.generation) {
                    callback.onLoaded(texts);
                }
            });
        });
    }

    /** Writes the given history, newest first. */
    public void save(List<String> texts) {
        // Without a context the save is dropped without a log.
        Context context = PasteboardHistory.context;
        if (context == null) {
            return;
        }
        ((ExecutorService) service).execute(() -> {
            List<Entry> entries = new ArrayList<>();
            long now = System.currentTimeMillis();
            // texts is read later on the background thread, not when save is called.
            for (String text : texts) {
                // Each save gives every entry a fresh random id and the same timestamp.
                entries.add(new Entry(UUID.randomUUID().toString(), text, now));
            }
            // FileOutputStream truncates the file, so each save replaces the whole stored history.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(historyFile(context)), StandardCharsets.UTF_8)) {
                new Gson().toJson(entries, writer);
            } catch (Exception e) {
                DebugLog.log("PasteboardHistoryPersistence: save failed: " + e);
            }
        });
    }

    /** Removes the stored history file; runs on the background thread. */
    public void deleteStored() {
        // Runs on the caller's thread; a delete that fails is not logged.
        Context context = PasteboardHistory.context;
        if (context != null && historyFile(context).delete()) {
            DebugLog.log("PasteboardHistoryPersistence: history file deleted");
        }
    }

    /** Queues the removal of the stored history file. */
    public void deleteStoredLater() {
        ((ExecutorService) service).execute(new RunnableTask(10, this));
    }
}
