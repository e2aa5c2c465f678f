package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapts a Date adapter to java.sql.Timestamp, keeping millisecond time.
 */
public final class gg2 extends ln2 {
    public static final fg2 b = new fg2();
    public final ln2 a;

    public gg2(ln2 delegate) {
        this.a = delegate;
    }

    @Override // unnamed.ln2
    public final Object b(fz0 in) throws MalformedURLException, UnknownHostException, ng1 {
        Date date = (Date) this.a.b(in);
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
        this.a.c(out, timestamp);
    }
}
