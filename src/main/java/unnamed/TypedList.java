/*
 * List holder that reports a TypeInfo computed once at class load from ProviderHolder.provider;
 * items starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedList implements TypedContract {
    public static final TypeInfo TYPE = new TypeInfo(ProviderHolder.provider.typeOf(TypedList.class));
    public final ArrayList items = new ArrayList(0);

    @Override
    public final TypeInfo getType() {
        return TYPE;
    }
}
