/*
 * Value provider whose getValue always yields null. Instances differ only by id, which changes
 * toString alone, and NULL is the shared id-0 instance.
 */
package unnamed;

import java.io.Serializable;

public final class NullValue implements Serializable, ValueProvider {
    public static final NullValue NULL;
    public final int id;

    static {
        NULL = new NullValue(0);
    }

    public NullValue(int id) {
        super();
        this.id = id;
    }

    @Override  // unnamed.ValueProvider
    public Object getValue() {
        return null;
    }

    @Override
    public String toString() {
        // Only id 1 prints as "null"; id 0 and every other id fall back to Object's default
        // class-and-hash text.
        switch(this.id) {
            case 1:
            {
                return "null";
            }
            case 0:
            {
                return super.toString();
            }
            default:
            {
                return super.toString();
            }
        }
    }
}
