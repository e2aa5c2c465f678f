/*
 * A Gson adapter that converts `java.sql.Time` to and from 12-hour "hh:mm:ss a" strings, and JSON
 * null to and from Java null. The static `factory` returns the adapter only for the raw type
 * `Time` and null for every other type, so Gson tries its other factories. Both directions share
 * one `SimpleDateFormat`, which is not thread-safe, so every use is inside `synchronized (this)`.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory factory;
    /**
     * The pattern uses the default locale, so 13:05:09 is written as "01:05:09 PM" under an
     * English locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    public SqlTimeAdapter(int i) {
        this();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Time time;
        // A JSON null is consumed and read as Java null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        synchronized (this) {
            // Parsing can change the formatter's time zone. The zone is saved here and restored in
            // `finally`, so later calls keep using the original zone.
            TimeZone timeZone = this.timeFormat.getTimeZone();
            try {
                time = new Time(this.timeFormat.parse(text).getTime());
            } catch (ParseException e) {
                // The error names both the text and the JSON path, and it keeps the
                // `ParseException` as its cause.
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPath(), e);
            } finally {
                this.timeFormat.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Time time = (Time) obj;
        String format;
        // A null `Time` is written as JSON null.
        if (time == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            format = this.timeFormat.format(time);
        }
        writer.value(format);
    }

    static {
        factory = new TypeAdapterFactory() {
            @Override
            public final TypeAdapter create(Gson engine, TypeToken typeRef) {
                int i = 0;
                // Only an exact raw type of `Time` matches; any other type gets null.
                if (typeRef.getRawType() == Time.class) {
                    return new SqlTimeAdapter(i);
                }
                return null;
            }
        };
    }
}
