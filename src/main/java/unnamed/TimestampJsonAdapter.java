/*
 * Adapts java.sql.Timestamp to JSON by delegating to a Date adapter. A Date that is read is turned
 * into a Timestamp with the same millisecond time.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampJsonAdapter extends JsonTypeAdapter {
    public static final TimestampJsonAdapterFactory FACTORY = new TimestampJsonAdapterFactory();
    public final JsonTypeAdapter dateAdapter;

    public TimestampJsonAdapter(JsonTypeAdapter delegate) {
        this.dateAdapter = delegate;
    }

    @Override // unnamed.JsonTypeAdapter
    public final Object read(AdapterJsonReader in) throws MalformedURLException, UnknownHostException, JsonShapeException {
        // A null from the delegate stays null, and the new Timestamp keeps only millisecond
        // precision.
        Date date = (Date) this.dateAdapter.read(in);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(AdapterJsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends Date, so it is passed straight to the Date adapter and written in that
        // adapter's format.
        this.dateAdapter.write(out, timestamp);
    }
}
