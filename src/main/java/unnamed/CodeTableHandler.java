/*
 * Packs five unrelated two-argument callbacks into one Function2: kind picks the branch in invoke,
 * and payload is the object that branch casts and works on. Kinds 0 and 1 open UI for a settings
 * screen, either a popup menu for a boot button action or a delete confirmation for a code-table
 * entry, and return Unit. Kind 2 runs a callback with a query installed in a thread-local and
 * returns the callback's result. Kind 3 and the default kind search a CharSequence from a start
 * index. They return a NameValuePair of match index and match length, or null when nothing
 * matches.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupMenu;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings;
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

public final class CodeTableHandler implements Function2 {

    /**
     * Selects the branch in invoke: 0, 1, 2 or 3, with any other value meaning the string-list
     * search.
     */
    public final int kind;

    /**
     * The object the chosen branch casts: a BootButtonSettings, a CustomCodetableSettings, a
     * CandidateState, a char array or a list of strings.
     */
    public final Object payload;

    public CodeTableHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        NameValuePair result = null;
        Object target = this.payload;
        switch (i) {
            case 0:
                BootButtonSettings settingsFragment = (BootButtonSettings) target;
                String action = (String) arg1;
                View view = (View) arg2;
                // Null checks on the arguments; each throws NullPointerException on null.
                action.getClass();
                view.getClass();
                // The popup is anchored to the clicked view, and its click listener receives the
                // fragment and the action string.
                PopupMenu popup = new PopupMenu(settingsFragment.requireContext(), view);
                popup.getMenuInflater().inflate(R.menu.boot_button_item_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new BootButtonMenuListener(settingsFragment, action));
                popup.show();
                return unit;
            case 1:
                CustomCodetableSettings settings = (CustomCodetableSettings) target;
                CodeTableEntry entry = (CodeTableEntry) arg1;
                int position = ((Integer) arg2).intValue();
                entry.getClass();
                // The dialog only asks; the deletion is left to DialogActionListener, which
                // receives the entry and its position. Cancel has no listener, so it just
                // dismisses the dialog.
                new AlertDialog.Builder(settings.requireContext()).setTitle("Delete Code Table").setMessage("Are you sure you want to delete '" + entry.code + "' -> '" + entry.table + "'?").setPositiveButton("Delete", new DialogActionListener(settings, entry, position)).setNegativeButton("Cancel", null).show();
                return unit;
            case 2:
                CandidateState state = (CandidateState) target;
                CandidateQuery query = (CandidateQuery) arg1;
                Action2 callback = (Action2) arg2;
                callback.getClass();
                // Runs the callback under the query's input sequence and returns the callback's
                // own result rather than Unit.
                ThreadLocal<CandidateQuery> local = (ThreadLocal<CandidateQuery>) state.service.threadSequence.payload;
                // The previous value is saved so that nested calls on the same thread put the
                // outer query back afterwards.
                CandidateQuery past = local.get();
                local.set(query);
                try {
                    return callback.invoke();
                } finally {
                    // When nothing was set before, the entry is removed rather than left holding
                    // the query, so the thread ends as it started.
                    if (past == null) {
                        local.remove();
                    } else {
                        local.set(past);
                    }
                }
            case 3:
                char[] chars = (char[]) target;
                CharSequence sequence = (CharSequence) arg1;
                int startIndex = ((Integer) arg2).intValue();
                sequence.getClass();
                // Finds the first character from chars at or after startIndex. A hit is reported
                // with length 1 because each match is a single char.
                int index = StringUtils2.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    result = new NameValuePair(index, 1);
                }
                return result;
            default:
                List list = (List) target;
                CharSequence cs = (CharSequence) arg1;
                int value = ((Integer) arg2).intValue();
                cs.getClass();
                NameValuePair match = null;
                // With exactly one candidate, the single-string indexOf does the whole search.
                if (list.size() == 1) {
                    String needle = (String) ListCopier.single(list);
                    int index2 = StringUtils2.indexOf(cs, needle, value, false, 4);
                    if (index2 >= 0) {
                        match = new NameValuePair(index2, needle);
                    }
                } else {
                    // A negative start is clamped to 0. The closed range runs up to cs.length()
                    // itself, where only an empty candidate can match. A start beyond the length
                    // makes the loop condition below false, so the result is null.
                    int start = value < 0 ? 0 : value;
                    IntProgression range = IntProgression.Companion.fromClosedRange(start, cs.length(), 1);
                    int last = range.getLast();
                    int step = range.getStep();
                    // Plain Strings use String.regionMatches; other CharSequences run the same
                    // loop through StringUtils2.regionMatches.
                    if (cs instanceof String) {
                        if (step > 0 && start <= last || step < 0 && last <= start) {
                            while (true) {
                                // At each position the list is scanned in order and the first
                                // matching candidate wins, even if a later one is longer. For the
                                // list ["ab", "b"], text "xab" and start 0, nothing matches at 0
                                // and "ab" matches at 1.
                                Iterator iterator = list.iterator();
                                String found = null;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    Object next = iterator.next();
                                    String candidate = (String) next;
                                    if (candidate.regionMatches(0, (String) cs, start, candidate.length())) {
                                        found = (String) next;
                                        break;
                                    }
                                }
                                // When no candidate matches here, the loop stops at the last
                                // position and otherwise steps to the next one.
                                if (found == null) {
                                    if (start == last) {
                                        break;
                                    }
                                    start += step;
                                } else {
                                    match = new NameValuePair(start, found);
                                    break;
                                }
                            }
                        }
                    } else if (step > 0 && start <= last || step < 0 && last <= start) {
                        while (true) {
                            Iterator iterator = list.iterator();
                            String found = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                Object next = iterator.next();
                                String candidate = (String) next;
                                if (StringUtils2.regionMatches(candidate, 0, cs, start, candidate.length(), false)) {
                                    found = (String) next;
                                    break;
                                }
                            }
                            if (found == null) {
                                if (start == last) {
                                    break;
                                }
                                start += step;
                            } else {
                                match = new NameValuePair(start, found);
                                break;
                            }
                        }
                    }
                }
                // The found string is replaced by its length, so the example above returns (1, 2).
                if (match != null) {
                    return new NameValuePair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;
        }
    }
}
