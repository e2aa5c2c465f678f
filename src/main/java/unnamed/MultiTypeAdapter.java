/*
 * Reads and writes JSON through AdapterJsonReader and AdapterJsonWriter in one of three modes
 * chosen by kind. Kind 0 handles a ZonedDateTime as an object with dateTime, offset and zone
 * members, each passed to its own delegate. Kind 1 handles a Map whose key and value adapters are
 * themselves MultiTypeAdapter instances, with thirdDelegate supplying the map to fill. Any other
 * kind forwards reads to secondDelegate and, on write, may pick an adapter from the value's
 * runtime class. What each delegate field holds therefore depends on kind, and is fixed at
 * construction.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiTypeAdapter extends JsonTypeAdapter {
  public final int kind;
  public final Object firstDelegate;
  public final JsonTypeAdapter secondDelegate;
  public final Object thirdDelegate;

  /**
   * Map form: kind is forced to 1 and factory is not stored; the secondDelegate of keyAdapter and
   * of valueAdapter does each element read.
   */
  public MultiTypeAdapter(rt factory, MultiTypeAdapter keyAdapter, MultiTypeAdapter valueAdapter, tq1 mapConstructor) {
    super();
    kind = 1;
    firstDelegate = keyAdapter;
    secondDelegate = valueAdapter;
    thirdDelegate = mapConstructor;
  }

  public MultiTypeAdapter(Object firstDelegate, JsonTypeAdapter secondDelegate, Object thirdDelegate, int kind) {
    super();
    this.kind = kind;
    this.firstDelegate = firstDelegate;
    this.secondDelegate = secondDelegate;
    this.thirdDelegate = thirdDelegate;
  }

  @Override
  public final Object read(AdapterJsonReader reader) throws MalformedURLException, UnknownHostException, JsonShapeException {
    int kind = this.kind;
    LocalDateTime localDateTime = null;
    Object dateTimeValue = null;
    if (kind != 0) {
      if (kind != 1) {
        return secondDelegate.read(reader);
      }
      int peek = reader.E();
      // When E() returns 9, A() is called and the method falls through to return null without
      // building a map.
      if (peek == 9) {
        reader.A();
      } else {
        Map map = (Map) ((tq1) thirdDelegate).e();
        // With E() equal to 1, each entry is bracketed by a() and g(), and one more g() follows
        // once n() turns false.
        if (peek == 1) {
          reader.a();
          while (reader.n()) {
            reader.a();
            Object key = ((MultiTypeAdapter) firstDelegate).secondDelegate.read(reader);
            Object value = ((MultiTypeAdapter) secondDelegate).secondDelegate.read(reader);
            // A repeated key is rejected with bz0 rather than overwriting the first value; e.g. a
            // second key 7 throws "duplicate key: 7".
            if (!map.containsKey(key)) {
              map.put(key, value);
              reader.g();
            } else {
              throw new bz0("duplicate key: " + key);
            }
          }
          reader.g();
        } else {
          reader.c();
          while (reader.n()) {
            kk.n.getClass();
            // Turn the next property name into a value so it can be read as the key
            if (reader instanceof hz0) {
              hz0 treeReader = (hz0) reader;
              treeReader.P(5);
              Map.Entry entry = (Map.Entry) ((Iterator) treeReader.T()).next();
              treeReader.V(entry.getValue());
              treeReader.V(new ez0((String) entry.getKey()));
            } else {
              // o is filled from f() when it is 0, then 13, 12 and 14 become 9, 8 and 10; any
              // other value throws what N("a name") builds.
              int peeked = reader.o;
              if (peeked == 0) {
                peeked = reader.f();
              }
              if (peeked == 13) {
                reader.o = 9;
              } else if (peeked == 12) {
                reader.o = 8;
              } else if (peeked != 14) {
                throw reader.N("a name");
              } else {
                reader.o = 10;
              }
            }
            Object key = ((MultiTypeAdapter) firstDelegate).secondDelegate.read(reader);
            Object value = ((MultiTypeAdapter) secondDelegate).secondDelegate.read(reader);
            if (!map.containsKey(key)) {
              map.put(key, value);
            } else {
              throw new bz0("duplicate key: " + key);
            }
          }
          reader.h();
        }
        return map;
      }
    } else {
      reader.c();
      ZoneOffset zoneOffset = null;
      ZoneId zoneId = null;
      // Members may come in any order; a repeated name keeps the last value read, and unrecognised
      // names are passed to L().
      while (reader.E() != 4) {
        String name = reader.y();
        name.getClass();
        switch (name) {
          case "offset":
            zoneOffset = (ZoneOffset) secondDelegate.read(reader);
            break;
          case "zone":
            zoneId = (ZoneId) ((JsonTypeAdapter) thirdDelegate).read(reader);
            break;
          case "dateTime":
            LocalDateTime parsed = (LocalDateTime) ((kn2) firstDelegate).b(reader);
            dateTimeValue = parsed;
            localDateTime = parsed;
            break;
          default:
            reader.L();
            break;
        }
      }
      reader.h();
      // Each part goes through qx0.b with its member name before the three are combined.
      qx0.b(localDateTime, "dateTime", reader);
      LocalDateTime dateTime = (LocalDateTime) dateTimeValue;
      qx0.b(zoneOffset, "offset", reader);
      ZoneOffset offset = (ZoneOffset) zoneOffset;
      qx0.b(zoneId, "zone", reader);
      // ofInstant treats dateTime at offset as an instant and expresses it in zone: 12:00 at
      // +01:00 with zone UTC gives 11:00 UTC.
      return ZonedDateTime.ofInstant(dateTime, offset, (ZoneId) zoneId);
    }
    return null;
  }

  @Override
  public final void write(AdapterJsonWriter writer, Object obj) throws IOException {
    int kind = this.kind;
    Object first = firstDelegate;
    JsonTypeAdapter typeAdapter = secondDelegate;
    Object third = thirdDelegate;
    if (kind != 0) {
      if (kind == 1) {
        Map map = (Map) obj;
        // A null map is written through l() alone.
        if (map == null) {
          writer.l();
          return;
        }
        writer.e();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          // Keys become member names through String.valueOf, so key 7 writes "7" and a null key
          // writes "null"; each value goes through the value adapter's own write.
          writer.i(String.valueOf(entry.getKey()));
          ((MultiTypeAdapter) typeAdapter).write(writer, entry.getValue());
        }
        writer.h();
        return;
      }
      Type type = (Type) third;
      Type runtimeType;
      // Only a non-null value whose declared type is a Class or TypeVariable switches to its
      // runtime class; e.g. declared Object holding a String looks up String's adapter.
      if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
        runtimeType = obj.getClass();
      } else {
        runtimeType = type;
      }
      // Use the runtime type's adapter unless it is reflective and the declared one is not
      if (runtimeType != type) {
        JsonTypeAdapter runtimeAdapter = ((qo0) first).d(hq2.get(runtimeType));
        // If the runtime adapter is a d52, the declared adapter is unwrapped through la2.d() until
        // it is no longer la2 or returns itself; the runtime adapter is used only if that result
        // is also d52.
        if (runtimeAdapter instanceof d52) {
          JsonTypeAdapter delegate;
          JsonTypeAdapter next;
          for (delegate = typeAdapter; delegate instanceof la2; delegate = next) {
            next = ((la2) delegate).d();
            if (next == delegate) {
              break;
            }
          }
          if (delegate instanceof d52) {
            typeAdapter = runtimeAdapter;
          }
        } else {
          typeAdapter = runtimeAdapter;
        }
      }
      typeAdapter.write(writer, obj);
    } else if (obj == null) {
      // Null is written through l(); otherwise the members go out as dateTime, offset, zone, the
      // names read accepts.
      writer.l();
    } else {
      writer.e();
      writer.i("dateTime");
      ((kn2) first).c(writer, ((ZonedDateTime) obj).toLocalDateTime());
      writer.i("offset");
      typeAdapter.write(writer, ((ZonedDateTime) obj).getOffset());
      writer.i("zone");
      ((JsonTypeAdapter) third).write(writer, ((ZonedDateTime) obj).getZone());
      writer.h();
    }
  }
}
