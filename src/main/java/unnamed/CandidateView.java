/*
 * Text view whose whole look is fixed in code at construction.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.selritor.loginputandroid.R;

/** The composing text shown in a popup above the candidate bar. */
public final class CandidateView extends AppCompatTextView {
    public CandidateView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(16.0F);
        // setTextSize takes scaled units but setPadding takes raw pixels, so the padding does not
        // scale with screen density.
        setPadding(16, 4, 16, 4);
        setTextColor(context.getResources().getColor(R.color.button_text, null));
        setBackgroundColor(context.getResources().getColor(R.color.keyboard_bg, null));
    }
}
