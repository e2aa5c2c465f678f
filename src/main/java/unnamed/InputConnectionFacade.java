/*
 * Gives the input method service read, write and key access to the focused editor through the
 * service's input executor, tagging each task with a sequence number. Reads such as text before or
 * after the cursor block on runBlocking, while commits and key presses are posted under that
 * sequence. The sequence comes from the calling thread's candidate query when one is set, else
 * from the shared clock. It also routes composing text between editor and the service's buffer by
 * a setting, decides when auto-blank applies between alphanumeric and CJK characters, and sends a
 * backspace for empty fields that qualify.
 */
package unnamed;

import android.inputmethodservice.InputMethodService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.selritor.loginputandroid.ime.IMEService;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.atomic.AtomicLong;

public final class InputConnectionFacade implements TextPort {
    /**
     * Single-character tests for shouldAutoBlank; matches needs the whole string to match, so each
     * test is applied to a one-char string.
     */
    public static final Regex ALNUM_PATTERN = new Regex("[a-zA-Z0-9]");
    public static final Regex CJK_PATTERN = new Regex("[\\u4e00-\\u9fa5]");
    public final IMEService service;
    /**
     * Its payload is an AtomicLong whose value is the fallback sequence when the calling thread
     * has no query.
     */
    public final ModuleMap clock;
    public final LazyValue lazyValue;
    /** The service's scope, which input-connection work is launched on. */
    public final CoroutineScope scope;

    public InputConnectionFacade(IMEService service) {
        this.service = service;
        this.clock = service.sequenceClock;
        this.scope = service.scope;
        // The initializer captures this facade; LazyValue holds it to create the InputHandler.
        kotlin.jvm.functions.Function0 initializer = () -> new InputHandler(this);
        this.lazyValue = new LazyValue(initializer);
        // The newest facade is the editor access ImeUtils hands out.
        ImeUtils.textPort = this;
    }

    @Override
    public final InputMethodService owner() {
        return this.service;
    }

    @Override
    public final String textBeforeCursor(int n) {
        return getTextBeforeCursor2(n, null);
    }

    @Override
    public final String textAfterCursor() {
        // Blocks the caller until the executor has run the read under the current sequence.
        long sequence = getCurrentSequence();
        return (String) this.service.inputExecutor.runBlocking(new DeleteTask(this, sequence, "getTextAfterCursor", 2));
    }

    @Override
    public final void commitText(String text) {
        commitTextAsync(text);
    }

    @Override
    public final void offerClip(String text) {
        // With no candidate state the paste is dropped without error.
        CandidateState state = this.service.candidateState;
        if (state != null) {
            CandidateEventDispatcher.dispatch(state.actionDispatcher, new PasteEvent(text), null, 6);
        }
    }

    // bit 0 of the mask drops the passed text; sends a backspace when nothing was entered
    public static void handleBackspaceFallback(InputConnectionFacade facade, String s, CharSequence charSequence, int i) {
        if ((i & 1) != 0) {
            s = null;
        }
        InputMethodService service = facade.service;
        EditorInfo editorInfo = service.getCurrentInputEditorInfo();
        String str = null;
        if (editorInfo != null) {
            str = editorInfo.packageName;
        }
        if (str == null) {
            str = "";
        }
        // Browser and webview packages skip the field check and go straight to the empty-input
        // test; a null package name becomes empty so the contains checks never see null.
        if (!StringsKt.contains(str, "chrome", true) && !StringsKt.contains(str, "webview", true)) {
            // outside browsers only fields whose hint or extras look like web or code input qualify
            EditorInfo editorInfo2 = service.getCurrentInputEditorInfo();
            BaseBundle extras;
            if (editorInfo2 == null || (extras = editorInfo2.extras) == null) {
                extras = Bundle.EMPTY;
            }
            // Concatenates the hint and every extras key and value, space-separated; a hint of
            // "Enter code" contains "code" and passes.
            StringBuilder sb = new StringBuilder();
            EditorInfo editorInfo3 = service.getCurrentInputEditorInfo();
            CharSequence hintText;
            String hint;
            if (editorInfo3 != null && (hintText = editorInfo3.hintText) != null) {
                hint = hintText.toString();
            } else {
                hint = null;
            }
            sb.append(hint == null ? "" : hint);
            sb.append(' ');
            for (String key : extras.keySet()) {
                sb.append(key);
                sb.append(' ');
                Object o = extras.get(key);
                String value;
                if (o != null) {
                    value = o.toString();
                } else {
                    value = null;
                }
                if (value == null) {
                    value = "";
                }
                sb.append(value);
                sb.append(' ');
            }
            String joined = sb.toString();
            // Fields whose text contains none of the five words, ignoring case, get no fallback.
            if (!StringsKt.contains(joined, "web", true) && !StringsKt.contains(joined, "html", true) && !StringsKt.contains(joined, "otp", true) && !StringsKt.contains(joined, "verification", true) && !StringsKt.contains(joined, "code", true)) {
                return;
            }
        }

        // Only when both texts are empty; a missing editor gives inputType 0, which matches none
        // of the cases below.
        if ((charSequence == null || charSequence.length() == 0) && (s == null || s.length() == 0)) {
            EditorInfo editorInfo4 = service.getCurrentInputEditorInfo();
            int inputType = editorInfo4 != null ? editorInfo4.inputType : 0;
            // 15 masks the input class and 4080 the variation: inputType 0x12 gives class 2, a
            // number field, while 0x81 gives variation 128.
            int variation = inputType & 4080;
            boolean isNumber = (inputType & 15) == 2;
            if (isNumber || variation == 16 || variation == 128 || variation == 224) {
                // Keycode 67 is delete, sent once, through the executor.
                facade.sendKeyCode(67);
                return;
            }
        }
    }

    public final long getCurrentSequence() {
        ModuleMap threadSequence = this.service.threadSequence;
        // The clock value is read first but used only when this thread has no query, whose
        // sequence takes precedence.
        long fallback = ((AtomicLong) clock.payload).get();
        CandidateQuery query = (CandidateQuery) ((ThreadLocal) threadSequence.payload).get();
        if (query != null) {
            return query.sequence;
        }
        return fallback;
    }

    public final void commitTextAsync(String text) {
        // The task carries this sequence and the candidate query present now, null when there is
        // no candidate state.
        long sequence = this.getCurrentSequence();
        IMEService service = this.service;
        CandidateState state = service.candidateState;
        CandidateQuery query = state != null ? state.getQuery() : null;
        InputSequenceExecutor index = service.inputExecutor;
        CommitTextTask task = new CommitTextTask(
                this,
                sequence,
                this,
                text,
                query
        );
        index.post(sequence, task);
    }

    public final Locale getInputLocale() {
        Locale result;
        // Hint locales exist only from API 24; below that, or with no editor or an empty list, the
        // default locale is used, otherwise the first hint locale.
        if (Build.VERSION.SDK_INT >= 24) {
            EditorInfo editorInfo = service.getCurrentInputEditorInfo();
            LocaleList hintLocales;
            if (editorInfo != null) {
                hintLocales = editorInfo.hintLocales;
            } else {
                hintLocales = null;
            }
            if (hintLocales == null || hintLocales.isEmpty()) {
                result = Locale.getDefault();
            } else {
                result = CompatHelper.getFirstLocale(hintLocales);
            }
        } else {
            result = Locale.getDefault();
        }
        return result;
    }

    public final void setComposingTextByMode(String text) {
        // Mode 0 clears composing text and the buffer, mode 1 clears composing text and shows the
        // text in the service's buffer, mode 2 clears the buffer and sets the text as composing in
        // the editor; other values do nothing.
        int bufferDisplayPosition = ConfigHolder.get().getBufferDisplayPosition();
        IMEService service = this.service;
        if (bufferDisplayPosition != 0) {
            InputConnection current;
            if (bufferDisplayPosition != 1) {
                if (bufferDisplayPosition == 2) {
                    service.showBuffer("");
                    String msg = "setComposingText(" + text + ")";
                    current = this.service.getCurrentInputConnection();
                    // Mode 2 returns early on a null connection, after the buffer is already
                    // cleared.
                    if (current == null) {
                        Log.w("InputConnectionFacade", msg + " skipped: currentInputConnection is null");
                        return;
                    }
                    try {
                        current.setComposingText((CharSequence) text, 1);
                    } catch (Throwable e) {
                        Log.e("InputConnectionFacade", msg + " failed", e);
                    }
                }
            } else {
                current = this.service.getCurrentInputConnection();
                if (current == null) {
                    Log.w("InputConnectionFacade", "setComposingText(popup-clear) skipped: currentInputConnection is null");
                } else {
                    try {
                        current.setComposingText((CharSequence) "", 1);
                    } catch (Throwable e) {
                        Log.e("InputConnectionFacade", "setComposingText(popup-clear) failed", e);
                    }
                }
                // Runs even when the connection was null, so the buffer still shows the text.
                this.service.showBuffer(text);
            }
        } else {
            InputConnection ic = this.service.getCurrentInputConnection();
            if (ic == null) {
                Log.w("InputConnectionFacade", "setComposingText(clear) skipped: currentInputConnection is null");
            } else {
                try {
                    ic.setComposingText((CharSequence) "", 1);
                } catch (Throwable e) {
                    Log.e("InputConnectionFacade", "setComposingText(clear) failed", e);
                }
            }
            this.service.showBuffer("");
        }
    }

    public final void sendKeyCode(int keyCode) {
        // Both events share t as down time; the up event takes a fresh event time, and actions 0
        // and 1 are down and up.
        long t = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(t, t, 0, keyCode, 0);
        KeyEvent up = new KeyEvent(t, SystemClock.uptimeMillis(), 1, keyCode, 0);
        long sequence = this.getCurrentSequence();
        InputSequenceExecutor index = this.service.inputExecutor;
        KeyEventTask task = new KeyEventTask(
                this,
                sequence,
                this,
                keyCode,
                down,
                up
        );
        index.post(sequence, task);
    }

    public final boolean shouldAutoBlank(String text, CandidateQuery ic) {
        // Requires the setting on, neither suppression flag set, and text other than a lone
        // newline.
        if (ConfigHolder.get().getAutoBlank() && !PairFactory.suppressAutoBlank && !PairFactory.suppressAutoBlankOnce && !Intrinsics.areEqual(text, "\n")) {
            // Reads one character before the cursor, under ic's sequence when one is given.
            String before = getTextBeforeCursor2(1, ic);
            if (before != null) {
                Character last = StringsKt.lastOrNull(before);
                if (last != null) {
                    char lastChar = last;
                    Character first = StringsKt.firstOrNull(text);
                    if (first != null) {
                        char firstChar = first;
                        String lastStr = String.valueOf(lastChar);
                        String firstStr = String.valueOf(firstChar);
                        boolean lastAlnum = ALNUM_PATTERN.matches(lastStr);
                        boolean lastCjk = CJK_PATTERN.matches(lastStr);
                        boolean firstCjk = CJK_PATTERN.matches(firstStr);
                        boolean firstAlnum = ALNUM_PATTERN.matches(firstStr);
                        // True only across an alphanumeric/CJK boundary, such as 'a' before a CJK
                        // ideograph or an ideograph before '7'; "a" then "b", or two ideographs,
                        // give false.
                        if (lastAlnum && firstCjk || lastCjk && firstAlnum) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public final String getTextBeforeCursor2(int numChars, CandidateQuery ic) {
        String op = "getTextBeforeCursor(" + numChars + ")";
        Object result;
        // A given query pins the read to its sequence; otherwise the current sequence is looked
        // up.
        if (ic != null) {
            TextBeforeCursorTask init = new TextBeforeCursorTask(this, ic.sequence, op, numChars, 2);
            result = this.service.inputExecutor.runBlocking(init);
        } else {
            long sequence = this.getCurrentSequence();
            TextBeforeCursorTask init = new TextBeforeCursorTask(this, sequence, op, numChars, 2);
            result = this.service.inputExecutor.runBlocking(init);
        }
        // A null result passes through the cast, which is why shouldAutoBlank checks for null.
        return (String)result;
    }
}
