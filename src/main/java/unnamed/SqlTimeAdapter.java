package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Time as strings such as "03:15:00 PM" in the default zone.
 */
public final class SqlTimeAdapter extends TypeAdapter2 {
    public static final AdapterFactory factory;
    /**
     * SimpleDateFormat is not thread-safe, so every use below is synchronized on this adapter.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    public SqlTimeAdapter(int i) {
        this();
    }

    @Override
    public final Object read(JsonInput reader) {
        Time time;
        // token 9 is a JSON null
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }
        String text = reader.readString();
        synchronized (this) {
            // The zone is saved and restored in finally, because parse can change it when the text
            // carries zone data.
            TimeZone timeZone = this.timeFormat.getTimeZone();
            try {
                time = new Time(this.timeFormat.parse(text).getTime());
            } catch (ParseException e) {
                // The message includes the original text and the JSON path. The date portion of
                // the parsed value is the epoch day.
                throw new JsonParseFailure("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPath(), e);
            } finally {
                this.timeFormat.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        Time time = (Time) obj;
        String format;
        if (time == null) {
            writer.writeNull();
            return;
        }
        synchronized (this) {
            format = this.timeFormat.format(time);
        }
        writer.writeString(format);
    }

    static {
        factory = new AdapterFactory() {
            @Override
            public final TypeAdapter2 create(JsonEngine engine, TypeRef typeRef) {
                int i = 0;
                // Only the exact Time class matches; subclasses get null, which leaves them to
                // another factory.
                if (typeRef.getRawType() == Time.class) {
                    return new SqlTimeAdapter(i);
                }
                return null;
            }
        };
    }
}
