package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapts a Date adapter to java.sql.Timestamp, keeping millisecond time.
 */
public final class gg2 extends JsonTypeAdapter {
    public static final fg2 b = new fg2();
    public final JsonTypeAdapter a;

    public gg2(JsonTypeAdapter delegate) {
        this.a = delegate;
    }

    @Override // unnamed.JsonTypeAdapter
    public final Object read(fz0 in) throws MalformedURLException, UnknownHostException, JsonShapeException {
        Date date = (Date) this.a.read(in);
        if (date != null) {
            // Null from the delegate stays null, not an epoch Timestamp.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(AdapterJsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends Date, so the Date adapter writes it directly.
        this.a.write(out, timestamp);
    }
}
