package unnamed;

import android.view.View;

/** The history panel's "clear all": empties the clipboard history. */
public final class ClearAllListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // clear goes through setItems, so listeners are told of the change.
        ClipHistory.getStore().clear();
    }
}
