package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** The log server's JSON answer: how long (ms) to wait before the next upload. */
public final class ResponseParser {
    public final long nextRequestWaitMillis;

    public ResponseParser(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (n as a number or a string); 0 when it is missing. */
    public static ResponseParser parse(Reader in) throws IOException {
        JsonReader reader = new JsonReader(in);
        long wait = 0L;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if ("nextRequestWaitMillis".equals(reader.nextName())) {
                    // nextString also accepts a number token, so 5000 and "5000" both parse; 1.5
                    // fails Long.parseLong. A repeated key keeps its last value.
                    wait = Long.parseLong(reader.nextString());
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IllegalStateException | NumberFormatException e) {
            throw new IOException("bad log server response", e);
        }
        return new ResponseParser(wait);
    }
}
