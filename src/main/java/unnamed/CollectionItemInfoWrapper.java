/*
 * Holds one object and hands it back unchanged from both convert and get; convert ignores its
 * container argument. The static factory wraps a platform CollectionItemInfo for a grid cell,
 * built from row and column positions and spans, never flagged as a heading.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoWrapper implements ContainerConverter, ValueSupplier3, ScopedProvider {
    public final Object wrapped;

    public CollectionItemInfoWrapper(ItemListener listener, ScopeHandle scope) {
        this.wrapped = new Object();
    }

    public CollectionItemInfoWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Object convert(DependencyScopeContainer dependencyScopeContainer) {
        return this.wrapped;
    }

    @Override
    public Object get() {
        return this.wrapped;
    }

    public static CollectionItemInfoWrapper obtainCollectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
