package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying and the log of the import screens. */
public final class IoHelpers {
    private IoHelpers() {
    }

    /** Copies everything from in to out; returns the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed or flushed here.
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        // Loops until read gives -1. A read of 0 bytes just loops again.
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    public static void logMessage(String message) {
        Log.w("Import", message);
    }
}
