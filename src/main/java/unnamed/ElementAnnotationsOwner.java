package unnamed;

/** Something that carries annotations (a reflected element). */
public interface ElementAnnotationsOwner {
}
