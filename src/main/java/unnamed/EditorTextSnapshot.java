/*
 * Immutable pair of two strings, before and after, with value equality: two snapshots are equal
 * only when both strings match, and the hash is before.hashCode()*31 + after.hashCode().
 */
package unnamed;

public final class EditorTextSnapshot {
    public final String before;
    public final String after;

    public EditorTextSnapshot(String before, String after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorTextSnapshot)) {
            return false;
        }
        EditorTextSnapshot editorTextSnapshot = (EditorTextSnapshot) other;
        // Both fields are dereferenced, so neither may be null for equals or hashCode to work.
        return this.before.equals(editorTextSnapshot.before) && this.after.equals(editorTextSnapshot.after);
    }

    @Override
    public int hashCode() {
        return (this.before.hashCode() * 31) + this.after.hashCode();
    }

    @Override
    public String toString() {
        return "EditorTextSnapshot(before=" + this.before + ", after=" + this.after + ")";
    }
}
