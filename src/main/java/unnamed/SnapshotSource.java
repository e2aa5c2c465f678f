package unnamed;

/** Gives the editor's text before and after the cursor. */
public interface SnapshotSource {
    /**
     * The snapshot holds the editor's text on both sides of the cursor.
     */
    EditorTextSnapshot snapshot();
}
