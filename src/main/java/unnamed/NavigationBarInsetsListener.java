package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the keyboard above the navigation bar: the root gets the bottom navigation bar inset as
 * bottom padding, since the window draws behind the system bars.
 */
public final class NavigationBarInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Only the bottom padding is replaced. It is overwritten, not added to, so repeated inset
        // passes do not stack.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        // Returned unconsumed so children still receive the same insets.
        return insets;
    }
}
