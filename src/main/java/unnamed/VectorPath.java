package unnamed;

import androidx.core.graphics.PathParser;

/**
 * A path of a vector drawing: its path commands (nodes) and fill rule (0 non-zero, 1 even-odd).
 */
public abstract class VectorPath extends VectorElement {
    public PathParser.PathDataNode[] nodes;
    public int fillType = 0;

    public VectorPath() {
    }

    public VectorPath(VectorPath copy) {
        this.name = copy.name;
        // Deep-copied so that editing the copy's path leaves the source's nodes unchanged.
        this.nodes = copy.nodes != null ? PathParser.deepCopyNodes(copy.nodes) : null;
        this.fillType = copy.fillType;
    }
}
