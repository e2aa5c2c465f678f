package com.selritor.loginputandroid.ime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.selritor.loginputandroid.AppStart;
import com.selritor.loginputandroid.R;

import java.util.ArrayDeque;

/** Finds the key views of the started keyboard and touches them as a finger would, down and up on the key. */
final class KeyTaps {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private KeyTaps() {
    }

    /** The visible key of the current board showing label, else the one with the key code (tag) label; null when none. */
    static Button key(IMEService ime, String label) {
        // A text match anywhere wins; the first tag match found is kept only as the fallback.
        Button byTag = null;
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(ime.keyboardController.keyboardLayout.rootView);
        while (!views.isEmpty()) {
            View v = views.poll();
            // Only the button's own visibility is checked, not its parents'. The walk is breadth
            // first from the layout's root.
            if (v instanceof Button && v.getVisibility() == View.VISIBLE) {
                if (label.equals(((Button) v).getText().toString())) return (Button) v;
                // The tag must equal label as a String; any other tag type never matches.
                if (byTag == null && label.equals(v.getTag())) byTag = (Button) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return byTag;
    }

    /** Starts the keyboard on a field and turns the floating keyboard on in the quick tools, then closes them. */
    static IMEService startFloating() throws Exception {
        IMEService ime = AppStart.startKeyboard(AppStart.focusedField());
        View root = ime.keyboardController.rootView;
        root.findViewById(R.id.quick_tools_button).performClick();
        root.findViewById(R.id.btn_quick_tools_floating).performClick();
        root.findViewById(R.id.quick_tools_button).performClick();
        settle();
        return ime;
    }

    /** The input method's window on the screen, so its keys have places there (AppStart.startKeyboard already puts it there). */
    static void show(IMEService ime) throws Exception {
        View decor = ime.getWindow().getWindow().getDecorView();
        // The decor is added only when it has no window yet, so a second call leaves it as it is.
        if (decor.getWindowToken() == null) {
            ime.getSystemService(WindowManager.class).addView(decor, new WindowManager.LayoutParams());
        }
        settle();
    }

    /** Touches each key in turn (by label or key code). */
    static void tap(IMEService ime, String... labels) throws Exception {
        for (String label : labels) {
            Button key = key(ime, label);
            if (key == null) throw new AssertionError("no key " + label);
            tap(ime, key);
        }
    }

    /** The key's middle in the input view, laid out 1080 px wide. */
    static float[] centre(IMEService ime, Button key) {
        View root = ime.keyboardController.rootView;
        // Measured at exactly 1080 px wide with free height, so key places don't depend on the
        // test display's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int[] rootAt = new int[2];
        int[] keyAt = new int[2];
        root.getLocationOnScreen(rootAt);
        key.getLocationOnScreen(keyAt);
        // The key's offset from the root plus half its size. For example, a key 96 px wide at x
        // 100 in a root at x 0 gives x 148.
        return new float[] {keyAt[0] - rootAt[0] + key.getWidth() / 2f, keyAt[1] - rootAt[1] + key.getHeight() / 2f};
    }

    /** A finger down and up on the middle of the key, sent to the input view (laid out 1080 px wide). */
    static void tap(IMEService ime, Button key) throws Exception {
        View root = ime.keyboardController.rootView;
        float[] at = centre(ime, key);
        float x = at[0];
        float y = at[1];
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time, so the up comes with no delay, well inside the
            // long-press time.
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /**
     * Lets the input worker and the main thread finish what the last touch started: at least ten
     * rounds, then until the main thread has had nothing to run for five (the worker's reads of the
     * field wait for it).
     */
    static void settle() throws Exception {
        // Always at least 10 rounds. Past that, the loop stops after 5 idle rounds in a row, or at
        // 300 rounds (about 3 s of sleep).
        for (int i = 0, quiet = 0; i < 10 || quiet < 5 && i < 300; i++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            // idle() runs only the main looper; the sleep gives the input worker thread time to
            // run.
            Thread.sleep(10);
        }
    }
}
