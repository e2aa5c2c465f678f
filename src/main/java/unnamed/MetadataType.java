package unnamed;

/** A type as read from Kotlin metadata; TypeProjection holds one. */
public class MetadataType {
}
