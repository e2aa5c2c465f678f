package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of {@code res/layout/settings_page_fragment.xml}, whose root is the list itself. */
public final class SettingsPageBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public SettingsPageBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * The same list as recyclerView, since the layout's root is the list.
     */
    public RecyclerView getRoot() {
        return rootView;
    }
}
