package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji support of a text view: its input filters and all-caps transformation pass through the
 * emoji helper, which the emojiCompatEnabled attribute or setEnabled turns on or off.
 */
public final class EmojiTextHelper {
    public final TextView view;
    public final EmojiTextViewHelper helper;

    public EmojiTextHelper(TextView view) {
        this.view = view;
        this.helper = new EmojiTextViewHelper(view, false);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            // Emoji support is on when the attribute is absent.
            enabled = a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading fails.
            a.recycle();
        }
        setEnabled(enabled);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        // The caller must set the returned array on the view; the array passed in is not what the
        // view uses.
        return helper.getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }
}
