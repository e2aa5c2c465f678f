package unnamed;

import java.util.List;

/**
 * A list of strings whose elements may be kept as bytes until read as strings.
 */
public interface LazyStrings {
    ByteData getByteString(int index);

    LazyStrings getUnmodifiableView();

    /**
     * Appends the bytes as a new element without turning them into a string.
     */
    void addByteString(ByteData bytes);

    List getUnderlyingList();
}
