/*
 * Shows each TokenModel word as a checkable chip. On each check change it stores the pick in the
 * model and passes the callback the model's whole selected text. Callers change model.items and
 * then call refresh.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

/** The words of the split text as chips; tapping one picks or unpicks it and tells the callback the picked text. */
public final class TokenAdapter extends RecyclerView.Adapter<TokenAdapter.ChipHolder> {
    public final TokenModel model = new TokenModel();
    public final Function1<String, ?> callback;

    /** A chip of one word. */
    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public ChipHolder(Chip chip) {
            super(chip);
            this.chip = chip;
        }
    }

    public TokenAdapter(Function1<String, ?> callback) {
        this.callback = callback;
    }

    /** Shows the model's words again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Chip chip = new Chip(parent.getContext());
        chip.setCheckable(true);
        // The check icon is hidden, so a pick shows only through the chip's checked look.
        chip.setCheckedIconVisible(false);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        TokenItem item = model.items.get(position);
        // The old listener is removed before setChecked, so rebinding a recycled chip does not
        // write its state into the item it showed before.
        holder.chip.setOnCheckedChangeListener(null);
        holder.chip.setText(item.token);
        holder.chip.setChecked(item.selected);
        holder.chip.setOnCheckedChangeListener((button, checked) -> {
            // The position is read at click time, since items may have moved since binding. A
            // holder no longer bound gives NO_POSITION and is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            model.items.get(pos).selected = checked;
            callback.invoke(model.selectedText());
        });
    }

    @Override
    public int getItemCount() {
        return model.items.size();
    }
}
