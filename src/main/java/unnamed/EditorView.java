package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field that takes rich content (images and the like) an input method commits. */
public class EditorView extends AppCompatEditText {
    public EditorView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout inflation uses.
     */
    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
