/*
 * Lists the keyboard's tagged keys, captured each time iterator() is called. The view tree of the
 * current layout is walked depth-first, parents before children and children in index order. Every
 * Button with a positive key code is collected into a fresh list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/** The keys of the keyboard's current board as pairs of key code and button (tagged keys only). */
public final class KeyIterator implements Iterable<Pair<Integer, Button>> {
    public final KeyboardController keyboard;
    public final Object filter;

    public KeyIterator(KeyboardController keyboard, Object filter) {
        this.keyboard = keyboard;
        this.filter = filter;
    }

    @Override
    public Iterator<Pair<Integer, Button>> iterator() {
        List<Pair<Integer, Button>> keys = new ArrayList<>();
        KeyboardLayout layout = keyboard.keyboardLayout;
        // With no layout loaded, the iterator is empty.
        if (layout != null) {
            collect(layout.rootView, keys);
        }
        return keys.iterator();
    }

    private static void collect(View view, List<Pair<Integer, Button>> keys) {
        if (view instanceof Button) {
            int code = ImeFlags.keyCodeOf(view);
            // Buttons whose key code is zero or negative are skipped.
            if (code > 0) {
                keys.add(new Pair<>(code, (Button) view));
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), keys);
            }
        }
    }
}
