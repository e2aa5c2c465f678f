package com.selritor.loginputandroid.ime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;

import unnamed.CodeTableEntry;

/**
 * The candidate bar of the started keyboard, read and touched as a user sees it; letters and space are typed
 * as key events (as PinyinTypingTest does).
 */
final class CandidateBar {
    private CandidateBar() {
    }

    /** Types the letters, then space when the text ends in a space. */
    static void type(IMEService ime, String text) throws Exception {
        for (char c : text.toCharArray()) {
            // Key codes A to Z run in a row, so 'c' gives KEYCODE_A + 2, KEYCODE_C; only
            // lower-case letters and space map to the keys intended.
            int code = c == ' ' ? KeyEvent.KEYCODE_SPACE : KeyEvent.KEYCODE_A + (c - 'a');
            ime.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            ime.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
            // Each key is fully handled before the next one goes down.
            settle();
        }
    }

    private static void settle() throws Exception {
        // Ten rounds of idling and 10 ms sleeps (about 100 ms) let work posted back from other
        // threads reach the main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits (up to 10 s) until the bar offers word, the engine working on its own thread. */
    static void await(IMEService ime, String word) throws Exception {
        // 500 rounds of 20 ms give the 10 s limit; the loop stops early as soon as the word shows.
        for (int i = 0; i < 500 && !shows(ime, word); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The message lists what the bar did hold, to show what was offered instead.
        if (!shows(ime, word)) throw new AssertionError("no candidate " + word + " in " + ime.keyboardController.candidateBarAdapter.items);
    }

    private static boolean shows(IMEService ime, String word) {
        for (CodeTableEntry entry : ime.keyboardController.candidateBarAdapter.items) {
            if (word.equals(entry.getWord())) return true;
        }
        return false;
    }

    /** Touches the bar's item showing word. */
    static void tap(IMEService ime, String word) throws Exception {
        item(ime, word).performClick();
        settle();
    }

    /** The bar's item showing word (the bar laid out 1080 px wide). */
    static View item(IMEService ime, String word) throws Exception {
        // The word must be in the adapter before layout, or no row for it would be built.
        await(ime, word);
        View root = ime.keyboardController.rootView;
        // Without a measure and layout pass the RecyclerView has no child views to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        RecyclerView bar = root.findViewById(R.id.candidate_recycler_view);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            // Each row is a TextView and is matched by its shown text.
            if (word.equals(((TextView) item).getText().toString())) return item;
        }
        throw new AssertionError("candidate " + word + " not shown");
    }
}
