package unnamed;

import java.util.List;

/**
 * Loads the annotations of a member (given as its proto message and kind) of a container: those on
 * the member itself, and those on its extension receiver.
 */
public interface AnnotationSource {
    List loadAnnotations(OwnerContainer container, ProtoMessage message, int kind);

    /**
     * Only the extension receiver's annotations; kind means the same as in loadAnnotations.
     */
    List loadReceiverAnnotations(OwnerContainer container, ProtoMessage message, int kind);
}
