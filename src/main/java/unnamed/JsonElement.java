/*
 * Base type for JSON values whose typed getAs accessors throw UnsupportedOperationException naming
 * the runtime subclass unless that subclass overrides them. toString serializes the element
 * through a Gson JsonWriter into a StringBuilder.
 */
package unnamed;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonElement {
	public boolean getAsBoolean() {
		throw new UnsupportedOperationException(this.getClass().getSimpleName());
	}

	public float getAsFloat() {
		throw new UnsupportedOperationException(this.getClass().getSimpleName());
	}

	public int getAsInt() {
		throw new UnsupportedOperationException(this.getClass().getSimpleName());
	}

	public final JsonObject getAsJsonObject() {
		if (this instanceof JsonObject) {
			return (JsonObject) this;
		}
		String s = "Not a JSON Object: ";
		MultiKeyManager.throwIllegalStateText(this, s);
		return null;
	}

	public String getAsString() {
		throw new UnsupportedOperationException(this.getClass().getSimpleName());
	}

	@Override
	public final String toString() {
		try {
			StringBuilder b = new StringBuilder();
			JsonWriter w = new JsonWriter(new WriterAdapter(b));
			// Lenient strictness lets the writer emit values a strict writer rejects, such as NaN
			// or infinite numbers.
			w.setStrictness(Strictness.LENIENT);
			JsonWriterUtil.INSTANCE.getClass();
			JsonWriterUtil.write(w, this);
			return b.toString();
		} catch (IOException e) {
			// Rethrowing as AssertionError keeps toString free of checked exceptions.
			throw new AssertionError((Object) e);
		}
	}
}
