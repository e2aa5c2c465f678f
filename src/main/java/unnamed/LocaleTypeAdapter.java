/*
 * Converts Locale values to and from JSON strings for Gson, writing Locale.toString() or null and
 * reading text back by splitting it on underscores into language, country and variant.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {

  @Override
  public final Object read(JsonReader reader) throws IOException {
    Object result;
    // the NULL token is a JSON null
    if(reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      result = null;
    } else {
      String text = reader.nextString();
      // Example: "en_US" gives language en and country US; "en" alone uses the one-argument
      // constructor. StringTokenizer skips empty tokens, so "en__X" yields country X and no
      // variant.
      StringTokenizer tokenizer = new StringTokenizer(text, "_");
      String language;
      if(tokenizer.hasMoreElements()) {
        language = tokenizer.nextToken();
      } else {
        // An empty string gives no tokens, producing a Locale with an empty language.
        language = "";
      }

      String country;
      if(tokenizer.hasMoreElements()) {
        country = tokenizer.nextToken();
      } else {
        country = null;
      }

      String variant;
      if(tokenizer.hasMoreElements()) {
        variant = tokenizer.nextToken();
      } else {
        variant = null;
      }

      if(country == null && variant == null) {
        result = new Locale(language);
      } else if(variant == null) {
        result = new Locale(language, country);
      } else {
        result = new Locale(language, country, variant);
      }
    }

    return result;
  }

  @Override
  public final void write(JsonWriter writer, Object value) throws IOException {
    Locale locale = (Locale)value;
    String text = null;
    if(!(locale == null)) {
      text = locale.toString();
    }

    writer.value(text);
  }
}
