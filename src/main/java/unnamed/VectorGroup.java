package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * A group of a vector drawing: its children, drawn in order, and its own transform (localMatrix);
 * matrix is the group's full matrix while it is drawn.
 */
public final class VectorGroup extends VectorElement {
    /**
     * Not copied by the copy constructor; it is set while the group is drawn.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix localMatrix = new Matrix();
    public final ArrayList<VectorElement> children = new ArrayList<>();

    public VectorGroup() {
    }

    /** A deep copy; every named node of the copy is put into the map under its name. */
    public VectorGroup(VectorGroup copy, NameLookupMap names) {
        this.name = copy.name;
        this.localMatrix.set(copy.localMatrix);
        for (VectorElement child : copy.children) {
            VectorElement copied;
            if (child instanceof VectorGroup) {
                // Copied recursively, filling the same map, so names from all depths end in one
                // map.
                copied = new VectorGroup((VectorGroup) child, names);
            } else if (child instanceof FullPath) {
                copied = new FullPath((FullPath) child);
            } else if (child instanceof ClipPathElement) {
                copied = new ClipPathElement((ClipPathElement) child);
            } else {
                // Only groups, full paths and clip paths can be copied; any other node type throws
                // and ends the whole copy.
                throw new IllegalStateException("Unknown vector node");
            }
            children.add(copied);
            // With duplicate names the node put last wins.
            if (copied.name != null) {
                names.put(copied.name, copied);
            }
        }
        if (this.name != null) {
            // Put after its children, so a group wins over a child with the same name.
            names.put(this.name, this);
        }
    }
}
