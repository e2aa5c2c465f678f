package unnamed;

/**
 * Draws one glyph of a {@link GlyphRepo}: the glyph at index in the repo's list.
 */
public final class Rasterizer {
    public final GlyphRepo metadataRepo;
    public final int index;

    public Rasterizer(GlyphRepo metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    /** The flatbuffer table of this glyph's metadata (the index-th entry of the list's field 6). */
    public TableReader getMetadataItem() {
        TableReader list = metadataRepo.list;
        int o = list.offset(6);
        // 0 means field 6 is absent from the table.
        if (o == 0) {
            return null;
        }
        int vector = o + list.position;
        // The vector starts at its stored offset from here; the +4 skips its length word.
        vector += list.buffer.getInt(vector) + 4;
        int element = vector + index * 4;
        // Each element holds an offset relative to its own position.
        return new TableReader(list.buffer, element + list.buffer.getInt(element));
    }
}
