/*
 * Click handler for the candidate menu. It turns the tapped row's label into a pin or remove event
 * for the entry and sends it through the state's action dispatcher.
 */
package unnamed;

import android.content.DialogInterface;

import com.selritor.loginputandroid.R;

import java.util.List;

/**
 * The candidate menu (kind 2): "stick to first" pins the candidate for its input, "delete" removes
 * it from the user dictionary.
 */
public final class CandidateMenuListener implements DialogInterface.OnClickListener {
    public final List<String> items;
    public final CandidateState state;
    public final CandidateEntry entry;
    public final int kind;

    public CandidateMenuListener(List<String> items, CandidateState state, CandidateEntry entry, int kind) {
        this.items = items;
        this.state = state;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index outside the item list gives no label, so such a click does nothing instead of
        // throwing.
        String item = which >= 0 && which < items.size() ? items.get(which) : null;
        if (item == null) {
            return;
        }
        // Rows are matched by their localized text, so item labels must come from these same
        // string resources. Any other label falls through without effect.
        if (item.equals(state.service.getString(R.string.stick_to_first))) {
            CandidateEventDispatcher.dispatch(state.actionDispatcher, new PinCandidateEvent(entry), null, 6);
        } else if (item.equals(state.service.getString(R.string.delete_candidate))) {
            CandidateEventDispatcher.dispatch(state.actionDispatcher, new RemoveCandidateEvent(entry), null, 6);
        }
    }
}
