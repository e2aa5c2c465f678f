/*
 * Holds a value, a list of child entries and an optional label. When the label is non-null, the
 * constructor also builds a peer node from copies of the value and of each child made with
 * CacheEntryMap.copy, keeping null entries as null. The peer gets a null label, so it has no peer
 * of its own, and an unlabelled node's peer is null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ConfigNode {
    public final CacheEntryMap value;
    public final List children;
    public final String label;
    public final ConfigNode peer;

    public ConfigNode(CacheEntryMap value, List children, String label) {
        this.value = value;
        this.children = children;
        this.label = label;
        ConfigNode peerNode = null;
        // a labelled node carries an unlabelled copy of its value and children
        if (label != null) {
            CacheEntryMap clonedValue;
            if (value != null) {
                clonedValue = value.copy();
            } else {
                clonedValue = null;
            }
            ArrayList copiedChildren = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
            // The unchecked cast means every child must be a CacheEntryMap or null; any other
            // element type fails here with ClassCastException.
            for (CacheEntryMap child : (List<CacheEntryMap>) children) {
                CacheEntryMap copiedChild;
                if (child != null) {
                    copiedChild = child.copy();
                } else {
                    copiedChild = null;
                }
                copiedChildren.add(copiedChild);
            }
            peerNode = new ConfigNode(clonedValue, copiedChildren, null);
        }
        this.peer = peerNode;
    }
}
