package unnamed;

import android.util.Log;

/** Where a connection writes its log lines. */
public class LogSink {
    public final String tag;

    public LogSink(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }
}
