/*
 * Maps JSON to java.sql.Timestamp by delegating to a Date adapter and converting through epoch
 * milliseconds.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes java.sql.Timestamp through the adapter for java.util.Date.
 */
public final class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public final TypeAdapter<Date> dateTypeAdapter;

    public TimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = this.dateTypeAdapter.read(in);
        // A null Date gives null; otherwise a Timestamp is built from the Date's epoch
        // milliseconds.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // The Timestamp goes to the Date adapter as it is, since Timestamp extends Date.
        this.dateTypeAdapter.write(out, value);
    }
}
