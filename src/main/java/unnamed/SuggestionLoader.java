/*
 * Deferred action that loads annotations for a message through the reader's context. Mode 0 calls
 * loadAnnotations and copies the result with ListCopier.toList; any other mode calls
 * loadReceiverAnnotations. Both resolve the owner's container first. They return the shared
 * EmptyList when there is no container or the loader gives null, so the result is never null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SuggestionLoader implements Action2 {

    /**
     * 0 selects plain annotations; any other value selects receiver annotations.
     */
    public final int mode;

    public final MemberReader source;

    public final ProtoMessage context;

    /**
     * Passed unchanged as the third argument of both loader calls.
     */
    public final int limit;

    public SuggestionLoader(MemberReader reader, ProtoMessage message, int i, int i2) {
        this.mode = i2;
        this.source = reader;
        this.context = message;
        this.limit = i;
    }

    @Override
    public final Object invoke() {
        List thisCollection;
        int mode = this.mode;
        thisCollection = EmptyList.INSTANCE;
        List list = null;
        int limit = this.limit;
        ProtoMessage message = this.context;
        MemberReader reader = this.source;
        switch (mode) {
            case 0:
                ReadContext readContext = reader.context;
                Declaration owner = (Declaration) readContext.owner;
                // With a null container, the loader is not called at all.
                OwnerContainer container = reader.containerOf(owner);
                if (container != null) {
                    list = ListCopier.toList(((ReadComponents) readContext.components).annotationLoader.loadAnnotations(container, message, limit));
                }
                if (list == null) {
                    list = thisCollection;
                }
                break;
            default:
                ReadContext readContext2 = reader.context;
                Declaration owner2 = (Declaration) readContext2.owner;
                OwnerContainer container2 = reader.containerOf(owner2);
                if (container2 != null) {
                    list = ((ReadComponents) readContext2.components).annotationLoader.loadReceiverAnnotations(container2, message, limit);
                }
                if (list == null) {
                    list = thisCollection;
                }
                break;
        }
        return list;
    }
}
