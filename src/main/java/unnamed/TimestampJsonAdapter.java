package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapts a Date adapter to java.sql.Timestamp, keeping millisecond time.
 */
public final class TimestampJsonAdapter extends ln2 {
    public static final TimestampJsonAdapterFactory FACTORY = new TimestampJsonAdapterFactory();
    public final ln2 dateAdapter;

    public TimestampJsonAdapter(ln2 delegate) {
        this.dateAdapter = delegate;
    }

    @Override // unnamed.ln2
    public final Object b(AdapterJsonReader in) throws MalformedURLException, UnknownHostException, ng1 {
        Date date = (Date) this.dateAdapter.b(in);
        if (date != null) {
            // Null from the delegate stays null, not an epoch Timestamp.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // unnamed.ln2
    public final void c(lz0 out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends Date, so the Date adapter writes it directly.
        this.dateAdapter.c(out, timestamp);
    }
}
