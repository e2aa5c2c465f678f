/*
 * Chooses one of two orderings by `kind`. Kind 0 orders byte arrays, and any other kind orders
 * strings by their natural order.
 */
package unnamed;

import java.util.Comparator;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Shorter arrays first, then byte by byte
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                if (first.length != second.length) {
                    // Length decides first, so a 2-byte array sorts before any 3-byte array
                    // whatever the contents.
                    return first.length - second.length;
                }
                for (int i = 0; i < first.length; i++) {
                    byte b = first[i];
                    byte b2 = second[i];
                    if (b != b2) {
                        // Bytes compare as signed values, so -128 comes before 127 (-128 - 127 =
                        // -255).
                        return b - b2;
                    }
                }
                return 0;
            default:
                // Every nonzero kind casts both arguments to `String`.
                return ((String) obj).compareTo((String) obj2);
        }
    }
}
