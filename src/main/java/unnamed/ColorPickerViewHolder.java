/*
 * Binds one settings row that holds two text fields and the row of color buttons kept by
 * ColorPickerAdapter. bindEditText fills a field from a supplier and attaches the editor-action
 * and focus listeners only on the first bind. updateStrokes outlines the button whose palette
 * color matches the configured first color and clears the outline on all others.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.R;

public final class ColorPickerViewHolder extends ViewHolderBase {
    public final ColorPickerAdapter adapter;
    public final TextView titleView;
    public final LinearLayout colorPickerLayout;
    public final EditText zhEditText;
    public final EditText enEditText;

    public ColorPickerViewHolder(ColorPickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Each lookup is cast directly, so the item layout must contain these ids with these view
        // types or the constructor throws.
        View zhView = itemView.findViewById(R.id.et_space_text_zh);
        this.zhEditText = (EditText) zhView;

        View enView = itemView.findViewById(R.id.et_space_text_en);
        this.enEditText = (EditText) enView;

        View titleLabel = itemView.findViewById(R.id.text_first_color_picker_title);
        this.titleView = (TextView) titleLabel;

        View layoutView = itemView.findViewById(R.id.layout_color_picker);
        this.colorPickerLayout = (LinearLayout) layoutView;
    }

    public final void bindEditText(EditText editText, Action2 textSource, ItemListener onTextChanged) {
        // The tag marks an EditText whose listeners are already attached
        if (!Intrinsics.areEqual(editText.getTag(), (Object) Boolean.TRUE)) {
            editText.setText((CharSequence) textSource.invoke());
            editText.setOnEditorActionListener(new EditorActionListener(this, editText, textSource, onTextChanged, this.adapter));
            editText.setOnFocusChangeListener(new FocusChangeListener(this, editText, textSource, onTextChanged));
            editText.setTag(Boolean.TRUE);
        } else if (!editText.hasFocus()) {
            editText.setText((CharSequence) textSource.invoke());
        }
    }

    public final void updateStrokes() {
        // Compare against the palette with full alpha
        int color = ConfigHolder.get().getFirstColorValue() | 0xff000000;
        // The stroke is 4dp in pixels; at density 2.75 this gives 11.
        int dpToPx = (int) (4.0f * itemView.getResources().getDisplayMetrics().density);
        int index = 0;
        for (Object button : this.adapter.colorButtons) {
            int next = index + 1;
            // index pairs each button with adapter.colors, which must be at least as long as
            // colorButtons. The negative branch is reached only if the counter overflows.
            if (index >= 0) {
                int buttonColor = this.adapter.colors[index];
                ((MaterialButton) button).setStrokeWidth(buttonColor == color ? dpToPx : 0);
                index = next;
            } else {
                ArrayHelper.throwIndexOverflow();
                throw null;
            }
        }
    }
}
