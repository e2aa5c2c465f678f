/*
 * Keeps the composition and candidate list of an input method service and turns keystrokes into
 * editor text. appendInput extends composingText, asks the selected CandidateGenerator for
 * matches, adds calculator and converter entries, may auto-commit, then schedules a bar refresh
 * and pushes the display form of the composition. When nothing is composed,
 * updateCandidatesFromContext predicts from the text before the cursor through blocking queries on
 * the dictionary queue. commitCandidate writes a choice to the editor, cuts the consumed code,
 * learns user phrases, and then either re-queries what is left or resets. buildKeyboardState
 * snapshots case mode, layout and settings for tasks posted to the service scheduler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ime.IMEService;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Static helpers read layout and auto-capitalization settings from ConfigHolder.get() on each
 * call, so a settings change is seen at once, but the engine itself is rebuilt only by
 * selectInputEngine (in the constructor and on settings event ordinal 2).
 */
public final class CandidateState {
    public final IMEService service;

    public final Regex chinesePunctPattern;
    public final Regex alphanumPattern;
    /**
     * Each update builds a new list and assigns it whole rather than editing the published one. It
     * is volatile so that readers on other threads see the newest list. The list holds
     * CodeTableEntry objects although the type is raw.
     */
    public volatile List candidates;
    /**
     * A single-thread executor, so tasks submitted to it run one at a time in submission order; it
     * is also handed to actionDispatcher.
     */
    public final ExecutorService executor;
    /**
     * Queue for dictionary work: enqueue hands off a task whose result is never read here, while
     * submitAndWait returns the task's result to the caller, which casts it to a List or Boolean.
     */
    public final ActionQueue dictionary;
    /**
     * The Thread returned by ThreadCapture when it runs on executor; the constructor waits for it
     * with get().
     */
    public final Thread workerThread;
    /**
     * After construction only setCaseStateInternal reassigns it, so every change also schedules a
     * key update.
     */
    public CaseMode caseState;
    public boolean touched;
    public boolean markedDirty;
    /**
     * A phrase assembled across partial commits. It starts when a choice leaves composition
     * behind, grows with each further choice, is stored with weight 1 once the composition is used
     * up, and is dropped by resetComposition.
     */
    public CodeTableEntry userDictEntry;
    /**
     * Set when appendInput auto-commits or empty-cleans at codeLength + 1 keys. Any appendInput
     * call that does not enter that check clears it, and the check itself requires it clear, so
     * the very next call always skips the check and resets the flag. The auto-commit therefore
     * cannot fire on two calls in a row.
     */
    public boolean codeCommitted;
    /**
     * Chosen by selectInputEngine from the layout and code settings. Every query site here
     * tolerates null and falls back to an empty list.
     */
    public CandidateGenerator inputEngine;
    /**
     * Pinyin choice panel for the nine-key board, or for the fourteen-key board when its pinyin
     * bar is on. It is null otherwise, and the paths that set it to null reset it first.
     */
    public SuggestionController nineKeyPanel;
    /**
     * The raw keys of the current composition; an empty string means no composition
     * (hasComposition).
     */
    public String composingText;
    /**
     * The word the English prediction path last worked from. commitCandidate passes its length to
     * a TextBeforeCursorTask before committing an AUTO_COMP entry.
     */
    public String lastCommittedText;
    /**
     * Guards pendingRefresh and refreshInFlight inside scheduleRefresh.
     */
    public final Object lock;
    public long lastUpdateTime;
    public int currentIndex;
    /**
     * scheduleRefresh only ever ORs a force request into it and never clears it.
     */
    public boolean pendingRefresh;
    /**
     * Set when scheduleRefresh posts a refresh. While it is set, later calls skip posting and only
     * update paging.
     */
    public boolean refreshInFlight;
    /**
     * Set by the Chinese prediction path when no prediction was found and the fixed fallback words
     * are shown; read by isCandidateEmpty.
     */
    public boolean candidatesEmpty;
    /**
     * In Chinese prediction, true when the character before the cursor is not a letter or digit;
     * cleared on the English and composing paths.
     */
    public boolean hasMoreCandidates;
    /**
     * Cleared on entering English mode, on reset and by refreshCaseState. While it is set, it
     * blocks isNineKeyDigit, and on the nine-key board it makes updateNineKeySelector pass true to
     * updateNumberKeys.
     */
    public boolean suppressAutoCap;
    public Integer pendingIndex;
    /**
     * Tracks the highlighted candidate position. highlightSink receives the position, or -1 for
     * none. skipHighlight blocks the automatic first-item highlight for one updatePagingState
     * call.
     */
    public final NumberBuffer pageController;
    public final LazyValue lazyInputMode;
    /**
     * commitCandidate reaches this object's dictionary again through the ActionHandler target it
     * holds.
     */
    public final ControllerRef candidateCache;
    public final LazyValue lazyEvents;
    /**
     * Subscribed to ConfigEvent.ConfigChanged during construction.
     */
    public final EventDispatcher2 configListener;
    /**
     * Receives candidate, tag-key and new-line events; every dispatch here passes the same
     * trailing arguments (null, 6).
     */
    public final CandidateEventDispatcher actionDispatcher;
    /** A candidate index typed ahead with digit keys, committed by the next digit or return. */
    public final PendingIndexTracker indexTracker = new PendingIndexTracker(new DeferredAction(this, 25), new DeferredAction(this, 2));
    /** Time of the last shift press, for the double-shift caps lock. */
    public long lastShiftTime;
    /** Session flags, cleared together under lock when the service is destroyed. */
    public boolean sessionActive;
    public boolean inputStarted;
    public boolean viewStarted;
    public long currentSession = -1;
    /** The scope of background work of this state, made on first use. */
    public final LazyValue workerScope = new LazyValue(() -> new WorkerScopeHolder());
    public final DatabaseCoordinator databaseCoordinator = new DatabaseCoordinator();
    /** Number layer of the QWERTY board. */
    public boolean numberMode;
    /** Guards pendingValue and updateScheduled (the bar highlight update). */
    public final Object pendingLock = new Object();
    public int pendingValue = -1;
    public boolean updateScheduled;

    /**
     * Order matters here. The executor and its thread exist before any queue work. The
     * configuration load is queued on the dictionary before selectInputEngine reads settings.
     * actionDispatcher is built only after the engine is chosen. Any Throwable, including the
     * checked exceptions of Future.get(), leaves unchanged through sneakyThrow.
     */
    public CandidateState(IMEService service) {
        try {
            this.service = service;
            this.chinesePunctPattern = new Regex("([\\u4e00-\\u9fa5|\u201d\uff09\u3011\u300b\u3001\u3002\u3003\u3005\u3007]) $");
            this.alphanumPattern = new Regex("([0-9|a-zA-Z]) $");
            this.candidates = kotlin.collections.CollectionsKt.emptyList();
            ExecutorService service2 = Executors.newSingleThreadExecutor();
            // getClass() on a value throws NullPointerException when the value is null; calls like
            // this throughout the class act only as null checks.
            service2.getClass();
            this.executor = service2;
            this.dictionary = new ActionQueue(new ImeInputLambda(this, 0), new QueueLambda(11), new DeferredAction(this, 0));
            // get() blocks until ThreadCapture has run on the executor.
            Object o = this.executor.submit(new ThreadCapture()).get();
            o.getClass();
            this.workerThread = (Thread) o;
            this.composingText = "";
            this.lastCommittedText = "";
            this.lock = new Object();
            this.currentIndex = -1;
            // pageController's callbacks are built around this object and are read by
            // updatePagingState, resetCandidateNext and commitCandidate.
            this.pageController = new NumberBuffer(new DisposeHandler(14), new DeferredAction(this, 1), new DeferredAction(this, 2), new ImeInputLambda(this, 1), new ImeInputLambda(this, 2), new DeferredAction(this, 3), new DeferredAction(this, 4));
            DeferredAction inputModeAction = new DeferredAction(this, 5);
            this.lazyInputMode = new LazyValue(inputModeAction);
            this.candidateCache = new ControllerRef(20, new ActionHandler(7, this));
            DeferredAction eventsAction = new DeferredAction(this, 14);
            this.lazyEvents = new LazyValue(eventsAction);
            this.configListener = new EventDispatcher2(0, this);
            ConfigManager.Companion.getClass();
            ConfigManager manager = ConfigHolder.get();
            manager.getClass();
            // The configuration load is queued without waiting for its result.
            this.dictionary.enqueue(new ConfigLoadTask(this.dictionary, manager));
            selectInputEngine();
            this.actionDispatcher = new CandidateEventDispatcher(this.executor, new ImeInputLambda(this, 4), new DeferredAction(this, 20), new DeferredAction(this, 21), new ImeInputLambda(this, 5), new CodeTableHandler(2, this));
            LinkedHashMap listeners = EventBus.listeners;
            EventBus.subscribe(ConfigEvent.ConfigChanged, this.configListener);
            // caseState stays null until this line, so nothing earlier in the constructor may call
            // setCaseStateInternal or buildKeyboardState.
            this.caseState = CaseMode.LOWER;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes without forcing; a forced refresh already requested stays requested.
     */
    public static void refreshSilently(CandidateState state) {
        state.scheduleRefresh(false);
    }

    /**
     * Switches case without the force flag, so an unchanged mode schedules nothing.
     */
    public static void switchCaseOf(CandidateState state, CaseMode mode) {
        state.setCaseStateInternal(mode, false);
    }

    /**
     * True when auto-capitalization is on, caps lock is off, and the text is either empty or its
     * last non-blank character ends a sentence. Trace: "Hi. " trims to "Hi.", whose '.' is in the
     * set, and the digit-period pattern finds nothing in "Hi. ", so the result is true. "Step 3."
     * matches that pattern and returns false.
     */
    public static boolean shouldAutoCapitalize(String s) {
        ConfigManager.Companion.getClass();
        if (ConfigHolder.get().getAutoCap() && !ImeFlags.capsLockOn) {
            if (s.length() != 0) {
                Character character = StringOps.lastCharOrNull(StringOps.trimEnd(s).toString());
                // Text that is all whitespace has no last character, and the '\n' default is in
                // the set, so such text still capitalizes.
                if (!StringOps.contains(".)?!&\n。？）！", String.valueOf(character != null ? character.charValue() : '\n'), false)) {
                    return false;
                }
                // The pattern is checked on the untrimmed text, so "3." returns false, while "3. "
                // with a trailing space does not match and stays true.
                Pattern pattern = Pattern.compile("[0-9]\\.$");
                pattern.getClass();
                if (pattern.matcher(s).find()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Appending nothing re-queries the engine with the unchanged composition and reruns the
     * auto-commit and display steps of appendInput.
     */
    public static void refreshWithEmpty(CandidateState state) {
        state.appendInput("");
    }

    /**
     * Predicts candidates when nothing is composed and does nothing while a composition exists.
     * With the prediction setting on and prediction not disabled, English mode completes or
     * follows words from the last 20 characters before the cursor, and Chinese mode looks up
     * context from the last 128. Otherwise the list is emptied. Each path ends in scheduleRefresh,
     * except the English one when the split yields no word.
     */
    public static void updateCandidatesFromContext(CandidateState state) {
        CaseMode upper = CaseMode.UPPER;
        CaseMode lower = CaseMode.LOWER;
        state.getClass();
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        if (!state.hasComposition()) {
            ConfigManager.Companion.getClass();
            if (ConfigHolder.get().getThinking()) {
                IMEService service = state.service;
                if (!service.predictionDisabled) {
                    boolean englishMode = ImeFlags.englishMode;
                    String s = "";
                    char c2 = '\n';
                    if (englishMode) {
                        state.candidatesEmpty = false;
                        state.hasMoreCandidates = false;
                        String s1 = ImeUtils.getTextBeforeCursor(service, 20);
                        if (s1 != null) {
                            s = s1;
                        }
                        boolean z = shouldAutoCapitalize(s);
                        // With no context there are no predictions, and the case switches to UPPER
                        // when auto-capitalization applies and the mode is still LOWER.
                        if (s.length() == 0) {
                            state.candidates = emptyList;
                            if (z && state.caseState == lower) {
                                state.setCaseStateInternal(upper, false);
                            }
                            state.scheduleRefresh(false);
                            return;
                        }
                        ArrayList list = PinyinUtils.splitWords(s);
                        ArrayList list1 = new ArrayList<>(list);
                        CaseMode v3 = state.caseState;
                        // Keeps the case in step with the context unless the mode is PUNC or caps
                        // lock is on: the target is UPPER when shouldAutoCapitalize holds and
                        // LOWER otherwise, with upper reused to hold that target.
                        if (v3 != CaseMode.PUNC && ImeFlags.englishMode && !ImeFlags.capsLockOn) {
                            if (!z) {
                                upper = lower;
                            }
                            if (v3 != upper) {
                                state.setCaseStateInternal(upper, false);
                            }
                        }
                        Character character = StringOps.lastCharOrNull(s);
                        if (character != null) {
                            c2 = character;
                        }
                        // i is 1 when the text ends in a space or a period. With more than one
                        // word, this selects a lookup on the last element of the split (query kind
                        // 0) instead of completing the first (query kind 1).
                        int i = c2 != ' ' && c2 != '.' ? 0 : 1;
                        String s2 = (String) ListCopier.first(list1);
                        // If the split yields no word, the method returns without refreshing the
                        // bar.
                        if (s2 == null) {
                            return;
                        }
                        Character character1 = StringOps.firstCharOrNull(s2);
                        char c3 = character1 != null ? character1.charValue() : 'a';
                        ArrayList list2 = new ArrayList<>();
                        if (i != 0 && list1.size() > 1) {
                            s2 = (String) ListCopier.last(list1);
                            ActionQueue queue = state.dictionary;
                            queue.getClass();
                            s2.getClass();
                            list2.addAll((List) queue.submitAndWait(new DatabaseQueryTask(queue, s2, 0)));
                        } else {
                            ActionQueue queue = state.dictionary;
                            queue.getClass();
                            list2.addAll((List) queue.submitAndWait(new DatabaseQueryTask(queue, s2, 1)));
                            // Completions are marked AUTO_COMP, which commitCandidate handles as
                            // English completions. They are capitalized when the word starts with
                            // an upper-case letter or auto-capitalization applies.
                            for (CodeTableEntry entry : (ArrayList<CodeTableEntry>) list2) {
                                EnumSet set = EnumSet.of(CandidateSource.AUTO_COMP);
                                set.getClass();
                                entry.getClass();
                                entry.sources = set;
                                if (!Character.isUpperCase(c3) && !z) {
                                    continue;
                                }
                                String d = entry.table;
                                if (d.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char charAt = d.charAt(0);
                                    String s3;
                                    if (Character.isLowerCase(charAt)) {
                                        Locale locale = Locale.ENGLISH;
                                        locale.getClass();
                                        String s4 = String.valueOf(charAt);
                                        s4.getClass();
                                        s3 = s4.toUpperCase(locale);
                                        s3.getClass();
                                        if (s3.length() > 1) {
                                            if (charAt != '\u0149') {
                                                char charAt1 = s3.charAt(0);
                                                String s5 = s3.substring(1).toLowerCase(Locale.ROOT);
                                                s5.getClass();
                                                s3 = charAt1 + s5;
                                            }
                                        } else {
                                            String s5 = String.valueOf(charAt);
                                            s5.getClass();
                                            String s6 = s5.toUpperCase(Locale.ROOT);
                                            s6.getClass();
                                            if (s3.equals(s6)) {
                                                s3 = String.valueOf(Character.toTitleCase(charAt));
                                            }
                                        }
                                    } else {
                                        s3 = String.valueOf(charAt);
                                    }
                                    d = builder.append((Object) s3).append(d.substring(1)).toString();
                                }
                                entry.table = d;
                            }
                        }
                        // Drops any candidate equal to an entry built from the lowercased word
                        // itself, so the typed word is not offered back as its own prediction.
                        // Equality is whatever CodeTableEntry.equals decides.
                        list2.remove(new CodeTableEntry(null, Objects.requireNonNull(s2.toLowerCase(Locale.ROOT)), 0, null, 29));
                        // Stored for commitCandidate, which hands its length to a
                        // TextBeforeCursorTask before committing an AUTO_COMP choice.
                        state.lastCommittedText = s2;
                        ArrayList list3 = new ArrayList<>();
                        for (Object o : list2) {
                            Object o1;
                            Object o2 = o1 = o;
                            // Only entries with positive weight are shown.
                            if (((CodeTableEntry) o1).weight > 0) {
                                list3.add(o2);
                            }
                        }
                        state.candidates = list3;
                        state.scheduleRefresh(false);
                        return;
                    }
                    // Chinese path: up to 128 characters of context, plus the single character
                    // before the cursor, which sets hasMoreCandidates.
                    String s1 = ImeUtils.getTextBeforeCursor(state.service, 128);
                    if (s1 == null) {
                        s1 = "";
                    }
                    String s2 = ImeUtils.getTextBeforeCursor(state.service, 1);
                    Character character;
                    boolean z;
                    if (s2 != null && (character = StringOps.lastCharOrNull(s2)) != null && Character.isLetterOrDigit(character)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    state.hasMoreCandidates = !z;
                    ArrayList list = new ArrayList<>();
                    // The first space-separated piece is tried as arithmetic. For "12+3 abc", the
                    // piece "12+3" is evaluated and its "=" result becomes an SJRQ candidate.
                    String s3 = (String) ListCopier.first(StringOps.splitByChars(new char[]{' '}, s1));
                    if (s3 == null) {
                        s3 = "";
                    }
                    String s4 = evaluateExpression(s3);
                    if (s4 != null) {
                        list.add(new CodeTableEntry(s3, s4, 0, Objects.requireNonNull(EnumSet.of(CandidateSource.SJRQ)), 12));
                    }
                    // Context lookups use the last three characters, or the whole text when it is
                    // exactly two long; shorter text skips this query.
                    int length = s1.length();
                    if (3 <= length && length <= Integer.MAX_VALUE) {
                        ActionQueue queue = state.dictionary;
                        String s5 = s1.substring(s1.length() - 3);
                        queue.getClass();
                        list.addAll((List) queue.submitAndWait(new DatabaseQueryTask(queue, s5, 2)));
                    } else if (length == 2) {
                        ActionQueue queue = state.dictionary;
                        queue.getClass();
                        list.addAll((List) queue.submitAndWait(new DatabaseQueryTask(queue, s1, 2)));
                    }
                    ArrayList list1 = PinyinUtils.splitWords(s1);
                    // Words are visited through previous() on the iterator of ReverseIterable, and
                    // each is reduced to its first run of letters or digits.
                    ReverseIterable reversed = new ReverseIterable(1, list1);
                    ArrayList list2 = new ArrayList<>(CollectionUtil.sizeOrDefault(reversed, 10));
                    Iterator iterator = reversed.iterator();
                    while (true) {
                        java.util.ListIterator reverseIterator = (java.util.ListIterator) iterator;
                        if (!reverseIterator.hasPrevious()) {
                            break;
                        }
                        String s5 = (String) reverseIterator.previous();
                        int i1 = s5.length() - 1;
                        int i2 = 0;
                        int i3 = 0;
                        // trim characters that are neither letters nor digits from both ends
                        while (i2 <= i1) {
                            boolean letterOrDigit = Character.isLetterOrDigit(s5.charAt(i3 == 0 ? i2 : i1));
                            if (i3 == 0) {
                                if (letterOrDigit) {
                                    i3 = 1;
                                    continue;
                                }
                                i2++;
                                continue;
                            }
                            if (letterOrDigit) {
                                break;
                            }
                            i1--;
                        }
                        // After the scan, i2..i1 spans the first to the last letter or digit, and
                        // i1++ makes the end exclusive. "(abc!" gives i2 = 1, i1 = 4 and "abc". A
                        // word with none, such as "!!", ends with i2 past i1 and yields "".
                        i1++;
                        CharSequence sequence = s5.subSequence(i2, i1).toString();
                        // Splits on runs of anything but letters and digits and keeps the first
                        // piece: "don't" gives "don".
                        Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}]+");
                        pattern.getClass();
                        sequence.getClass();
                        StringOps.checkLimit(0);
                        Matcher matcher = pattern.matcher(sequence);
                        List list3;
                        if (!matcher.find()) {
                            list3 = ListUtil.listOf(sequence.toString());
                        } else {
                            ArrayList list4 = new ArrayList<>(10);
                            int i4 = 0;
                            do {
                                list4.add(sequence.subSequence(i4, matcher.start()).toString());
                                i4 = matcher.end();
                            } while (matcher.find());
                            list4.add(sequence.subSequence(i4, sequence.length()).toString());
                            list3 = list4;
                        }
                        String s6 = (String) ListCopier.first(list3);
                        if (s6 == null) {
                            s6 = "";
                        }
                        list2.add(s6);
                    }
                    Iterator iterator1 = list2.iterator();
                    String s5;
                    Object o;
                    // Picks the first reduced word that contains at least one letter or digit; o
                    // stays null when none does.
                    l4:
                    while (true) {
                        boolean hasNext = iterator1.hasNext();
                        s5 = null;
                        if (!hasNext) {
                            o = null;
                            break;
                        }
                        o = iterator1.next();
                        String s6 = (String) o;
                        int i = 0;
                        while (true) {
                            if (i >= s6.length()) {
                                continue l4;
                            }
                            if (Character.isLetterOrDigit(s6.charAt(i))) {
                                break;
                            }
                            i++;
                        }
                        break;
                    }
                    String s6 = (String) o;
                    // Words of two or more characters are looked up with query kind 3, and the
                    // returned strings become plain candidates.
                    if (s6 != null && s6.length() > 1) {
                        ActionQueue queue = state.dictionary;
                        queue.getClass();
                        Iterable iterable = (List) queue.submitAndWait(new DatabaseQueryTask(queue, s6, 3));
                        ArrayList list3 = new ArrayList<>(CollectionUtil.sizeOrDefault(iterable, 10));
                        for (String s7 : (Iterable<String>) iterable) {
                            list3.add(new CodeTableEntry(null, s7, 0, null, 29));
                        }
                        list.addAll(list3);
                    }
                    // With fewer than five candidates, the last character of the context is looked
                    // up the same way.
                    if (list.size() < 5) {
                        Character character1 = StringOps.lastCharOrNull(s1);
                        if (character1 != null) {
                            s5 = String.valueOf(character1.charValue());
                        }
                        if (s5 != null) {
                            ActionQueue queue = state.dictionary;
                            queue.getClass();
                            Iterable iterable = (List) queue.submitAndWait(new DatabaseQueryTask(queue, s5, 3));
                            ArrayList list3 = new ArrayList<>(CollectionUtil.sizeOrDefault(iterable, 10));
                            for (String s7 : (Iterable<String>) iterable) {
                                list3.add(new CodeTableEntry(null, s7, 0, null, 29));
                            }
                            list.addAll(list3);
                        }
                    }
                    // Removes duplicates through an insertion-ordered set, so the first occurrence
                    // keeps its place.
                    List list3 = ListCopier.toList(ListCopier.toLinkedSet(list));
                    list.clear();
                    list.addAll(list3);
                    // With no candidates at all, candidatesEmpty is set and sixteen fixed common
                    // words are offered instead.
                    if (state.candidatesEmpty = list.isEmpty()) {
                        Iterable iterable = ArrayHelper.asList(new String[]{"我", "你", "在", "这", "一", "不", "是", "有", "我们", "今天", "就", "好", "他", "那", "但", "也"});
                        ArrayList list4 = new ArrayList<>(CollectionUtil.sizeOrDefault(iterable, 10));
                        for (String s7 : (Iterable<String>) iterable) {
                            list4.add(new CodeTableEntry(null, s7, 0, null, 29));
                        }
                        list.addAll(list4);
                    }
                    state.candidates = list;
                    state.scheduleRefresh(true);
                    return;
                }
            }
            // Prediction is off or disabled: the list is emptied and a forced refresh is
            // requested.
            state.candidatesEmpty = false;
            state.hasMoreCandidates = false;
            state.candidates = emptyList;
            state.scheduleRefresh(true);
            return;
        }
    }

    /**
     * Returns "=" plus the value formatted to two decimals with Locale.US, or null. It is only
     * tried when the text has at least one digit and one of + - * / % ^, and any exception from
     * parsing or evaluation gives null. If the parser yields 3.5 for "7/2", the result is "=3.50".
     */
    public static String evaluateExpression(String s) {
        int length = s.length();
        int i = 0;
        int i1 = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = s.charAt(i2);
            // The range from '0' up to just below ':' covers exactly the ten ASCII digits.
            if ('0' <= charAt && charAt < ':') {
                i = 1;
            }
            if (StringOps.containsChar("+-*/%^", charAt)) {
                i1 = 1;
            }
        }
        if (i != 0 && i1 != 0) {
            try {
                double j = new ExpressionParser(s).evaluate();
                return "=" + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(j)}, 1));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The layout is read from the configuration on each call, so a layout switch is seen by every
     * caller at once.
     */
    public static boolean isKey14Mode() {
        ConfigManager.Companion.getClass();
        return ConfigHolder.get().getKeyboardLayoutStore() == 14;
    }

    public static boolean isKey9Mode() {
        ConfigManager.Companion.getClass();
        return ConfigHolder.get().getKeyboardLayoutStore() == 8;
    }

    /**
     * False when the editor returns null or an empty string before the cursor.
     */
    public final boolean isDigitBeforeCursor() {
        String s = ImeUtils.getTextBeforeCursor(service, 1);
        return s != null && s.length() > 0 && Character.isDigit(StringOps.firstChar(s));
    }

    /**
     * True only for prediction candidates: no composition and a non-empty list.
     */
    public final boolean canSelectCandidate() {
        return !hasComposition() && !candidates.isEmpty();
    }

    public final void dispatchCandidateAction(CandidateEntry event) {
        CandidateEvent candidateEvent = new CandidateEvent(event);
        CandidateEventDispatcher.dispatch(actionDispatcher, candidateEvent, null, 6);
    }

    /**
     * An index outside the list is ignored. Otherwise the entry is committed with the whole
     * current composition as its raw input.
     */
    public final void commitCandidateAt(int i) {
        CodeTableEntry entry = (CodeTableEntry) ListCopier.getOrNull(candidates, i);
        if (entry == null) {
            return;
        }
        commitCandidate(entry, i, this.composingText);
    }

    /**
     * Builds the long-press menu. "Stick to first" appears only when the entry was shown for typed
     * input, and "delete" only when KeyLookupTask, run synchronously on the dictionary queue,
     * returns true. With neither option, an explanatory dialog opens instead. The title is the
     * display text, followed by " [code]" when the entry has a code.
     */
    public final void showCandidateMenu(CandidateEntry event) {
        CodeTableEntry entry = event.value;
        ActionQueue queue = this.dictionary;
        queue.getClass();
        boolean booleanValue = ((Boolean) queue.submitAndWait(new KeyLookupTask(queue, entry, 0))).booleanValue();
        ArrayList list = new ArrayList<>();
        int length = event.input.length();
        Context context = this.service;
        if (length > 0) {
            String string = context.getString(R.string.stick_to_first);
            string.getClass();
            list.add(string);
        }
        if (booleanValue) {
            String string = context.getString(R.string.delete_candidate);
            string.getClass();
            list.add(string);
        }
        if (list.isEmpty()) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.Theme_DialogAlert).setTitle(R.string.unable_to_delete_title).setMessage(R.string.unable_to_delete_message).setNegativeButton(R.string.cancel, null).create();
            dialog.getClass();
            showDialog(dialog);
            return;
        }
        String s = PinyinUtils.toDisplay(entry.table).concat(entry.code.length() > 0 ? StringUtils.join(" [", entry.code, "]") : "");
        // The listener receives the label list itself, because item positions shift when the first
        // option is absent.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Theme_DialogAlert).setTitle(s).setItems((CharSequence[]) list.toArray(new String[0]), new CandidateMenuListener(list, this, event, 2)).setNegativeButton(R.string.cancel, null).create();
        dialog.getClass();
        showDialog(dialog);
    }

    /**
     * Coalesces refreshes. Only a call made while none is in flight posts a ScheduledTask,
     * carrying the scheduler time read before the lock was taken. Calls made while one is in
     * flight only OR their force flag into pendingRefresh. updatePagingState runs on every call,
     * and on the in-flight path it runs while the lock is held.
     */
    public final void scheduleRefresh(boolean z) {
        long token = this.service.getScheduler().now();
        synchronized (this.lock) {
            this.pendingRefresh = this.pendingRefresh || z;
            if (this.refreshInFlight) {
                updatePagingState();
                return;
            }
            this.refreshInFlight = true;
        }
        Scheduler scheduler = this.service.getScheduler();
        DeferredAction refreshAction = new DeferredAction(this, 7);
        DeferredAction doneAction = new DeferredAction(this, 8);
        scheduler.post(new ScheduledTask(refreshAction, scheduler, token, doneAction));
        updatePagingState();
    }

    /**
     * Posts the current phrase to the input handler when buildUserPhrase returns one. With z
     * false, the task carries empty text. With z true, it is posted only when there is a
     * composition, carrying its display form.
     */
    public final void syncPhraseToStore(boolean z) {
        PhrasePayload phrase = buildUserPhrase();
        if (phrase != null) {
            IMEService service = this.service;
            if (!z) {
                InputConnectionFacade facade = service.getInputFacade();
                facade.getClass();
                InputHandler value = (InputHandler) facade.lazyValue.getValue();
                value.getClass();
                value.sink.post(new InputTask(value, phrase, "", 3));
                return;
            }
            InputConnectionFacade facade = service.getInputFacade();
            facade.getClass();
            InputHandler value = (InputHandler) facade.lazyValue.getValue();
            value.getClass();
            String text = phrase.text;
            if (text != null) {
                value.sink.post(new InputTask(value, phrase, text, 3));
            }
        }
    }

    /**
     * Re-queries the engine for the unchanged composition, refreshes the bar, and pushes the
     * display composition through a coroutine keyed by the facade's current sequence.
     */
    public final void reloadEngine() {
        CandidateGenerator engine = this.inputEngine;
        ArrayList list;
        if (engine != null) {
            List list1 = engine.query(this.composingText);
            list = new ArrayList<>(list1);
        } else {
            list = new ArrayList<>();
        }
        this.candidates = list;
        scheduleRefresh(false);
        IMEService service = this.service;
        String s = getDisplayComposition();
        InputConnectionFacade facade = service.getInputFacade();
        long token = facade.getCurrentSequence();
        CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new ComposingTextTask(facade, token, facade, s));
    }

    /**
     * Picks the candidate engine for the current board. The nine-key board gets pinyin with a
     * choice panel. The fourteen-key board gets pinyin with a panel only when its pinyin bar is
     * on. QWERTY gets full pinyin when that is set, otherwise a code table when fourCode is
     * positive, otherwise the plain provider. The pinyin converter is rebuilt for the new engine's
     * scope, and any panel is reset and dropped when the engine is neither pinyin type.
     */
    public final void selectInputEngine() {
        CandidateGenerator engine;
        if (isKey9Mode()) {
            ConfigManager.Companion.getClass();
            ConfigManager manager = ConfigHolder.get();
            manager.getClass();
            CandidateScope scope = CandidateScope.Key9;
            PinyinCandidateGenerator nineKey = new PinyinCandidateGenerator(manager, scope);
            engine = nineKey;
            // The new nine-key engine starts with no segments and no last input.
            nineKey.candidateSegments = nineKey.segments = kotlin.collections.CollectionsKt.emptyList();
            nineKey.lastInput = "";
            DeferredAction action = new DeferredAction(this, 9);
            EngineCallback callback = new EngineCallback(engine, 2, this);
            PanelStateListener panelCallback = new PanelStateListener(this, 0);
            DisposeHandler disposeHandler = new DisposeHandler(15);
            this.nineKeyPanel = nineKey.listener = new SuggestionController(action, callback, panelCallback, disposeHandler);
        } else if (isKey14Mode()) {
            ConfigManager.Companion.getClass();
            ConfigManager manager = ConfigHolder.get();
            PinyinCandidateProvider pinyin14 = new PinyinCandidateProvider(manager);
            engine = pinyin14;
            int keyboardLayoutStore = ConfigHolder.get().getKeyboardLayoutStore();
            boolean pinyinBar14Key = ConfigHolder.get().getPinyinBar14Key();
            if (keyboardLayoutStore == 14 && pinyinBar14Key) {
                DeferredAction action = new DeferredAction(this, 9);
                KeyFactoryHelper keyFactory = new KeyFactoryHelper(19);
                PanelStateListener panelCallback = new PanelStateListener(this, 1);
                DisposeHandler disposeHandler = new DisposeHandler(16);
                this.nineKeyPanel = pinyin14.listener = new SuggestionController(action, keyFactory, panelCallback, disposeHandler);
            } else {
                SuggestionController panel = this.nineKeyPanel;
                if (panel != null) {
                    panel.reset();
                }
                this.nineKeyPanel = null;
            }
        } else {
            ConfigManager.Companion.getClass();
            boolean quanPin = ConfigHolder.get().getQuanPin();
            CandidateScope scope = CandidateScope.Qwerty;
            if (quanPin) {
                ConfigManager manager = ConfigHolder.get();
                engine = new FullPinyinCandidateGenerator(manager, scope);
            } else if (ConfigHolder.get().getFourCode() > 0) {
                ConfigManager manager = ConfigHolder.get();
                engine = new CodeTableCandidateProvider(Objects.requireNonNull(manager), scope);
            } else {
                ConfigManager manager = ConfigHolder.get();
                engine = new CandidateProvider(manager, scope);
            }
        }
        this.inputEngine = engine;
        // The pinyin converter follows the engine: the current plan, full-pinyin setting and board.
        PinyinLookup.pinyinTable = new Converter(ConfigHolder.get(), engine.scope);
        if (!(engine instanceof PinyinCandidateGenerator) && !(engine instanceof PinyinCandidateProvider)) {
            SuggestionController panel = this.nineKeyPanel;
            if (panel != null) {
                panel.reset();
            }
            this.nineKeyPanel = null;
        }
    }

    /**
     * Persists the language, then adjusts case. Leaving English turns UPPER into LOWER. Entering
     * English with caps lock off turns LOWER into UPPER when the text before the cursor calls for
     * auto-capitalization. PUNC is kept. A StateUpdateTask follows, of kind 0 for the nine- or
     * fourteen-key board and 1 otherwise. Then the bar is refreshed, or, when nothing is composed,
     * predictions are rebuilt for the new language.
     */
    public final void setEnglishMode(boolean english) {
        if (english) {
            this.suppressAutoCap = false;
        }
        ImeFlags.englishMode = english;
        ConfigManager.Companion.getClass();
        ConfigHolder.get().saveCurrentEnglishMode(english);
        IMEService service = this.service;
        boolean z = true;
        int i;
        if (english && ConfigHolder.get().getAutoCap()) {
            String s = ImeUtils.getTextBeforeCursor(service, 20);
            if (shouldAutoCapitalize(s == null ? "" : s)) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        CaseMode v1 = this.caseState;
        boolean capsLock = ImeFlags.capsLockOn;
        v1.getClass();
        CaseMode v2 = CaseMode.LOWER;
        CaseMode v3 = CaseMode.UPPER;
        if (!english && v1 == v3) {
            v1 = v2;
        } else if (english && !capsLock && v1 == v2 && i != 0) {
            v1 = v3;
        }
        setCaseStateInternal(v1, false);
        KeyboardStateSnapshot state = buildKeyboardState();
        // Since z is always true here, full is true exactly for the nine- and fourteen-key boards.
        KeyboardRefresh refresh = new KeyboardRefresh(state, !state.nineKey && !state.fourteenKey ? false : z);
        Scheduler v4 = service.getScheduler();
        StateUpdateTask task = new StateUpdateTask(this, refresh.state, refresh.full ? 0 : 1);
        v4.schedule(v4.now(), task);
        if (hasComposition()) {
            scheduleRefresh(false);
            return;
        }
        updateCandidatesFromContext(this);
    }

    /**
     * Sets the case mode and schedules a CaseUpdateTask with a fresh snapshot. The snapshot is
     * taken after the assignment, so it carries the new mode. z forces the update even when the
     * mode is unchanged. z1 is true only on the fourteen-key Chinese board when the change enters
     * or leaves PUNC.
     */
    public final void setCaseStateInternal(CaseMode v, boolean z) {
        CaseMode v1 = this.caseState;
        if (!z && v1 == v) {
            return;
        }
        this.caseState = v;
        KeyboardStateSnapshot state = buildKeyboardState();
        boolean f = state.fourteenKey;
        boolean g = state.englishMode;
        v1.getClass();
        v.getClass();
        boolean z1 = false;
        if (f && !g) {
            CaseMode v2 = CaseMode.PUNC;
            if ((v1 == v2 ? 1 : 0) != (v == v2 ? 1 : 0)) {
                z1 = true;
            }
        }
        Scheduler v2 = this.service.getScheduler();
        CaseUpdateTask caseTask = new CaseUpdateTask(z1, this, state, v);
        v2.schedule(v2.now(), caseTask);
    }

    /**
     * Fourteen codes, 201 to 214, count as pinyin-bar keys, and only on the fourteen-key board in
     * Chinese outside PUNC.
     */
    public final boolean isPinyinBarKey(int i) {
        Map syllables = PunctMaps.map;
        boolean y = isKey14Mode();
        boolean v = ImeFlags.englishMode;
        CaseMode v1 = this.caseState;
        v1.getClass();
        return y && !v && v1 != CaseMode.PUNC && 201 <= i && i < 215;
    }

    /**
     * Nine codes, 201 to 209, count only on the nine-key board in Chinese, outside PUNC and while
     * suppressAutoCap is clear.
     */
    public final boolean isNineKeyDigit(int i) {
        boolean z = isKey9Mode();
        boolean v = ImeFlags.englishMode;
        boolean w = this.suppressAutoCap;
        CaseMode v1 = this.caseState;
        v1.getClass();
        return z && !v && !w && v1 != CaseMode.PUNC && 201 <= i && i < 210;
    }

    /**
     * Lets the service show a dialog by binding its window to the keyboard root view's token and
     * setting the window type and a flag before show(). keyboardController must be non-null, or
     * the null check throws.
     */
    public final void showDialog(AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.getClass();
        WindowManager.LayoutParams attributes = window.getAttributes();
        KeyboardController keyboard = this.service.keyboardController;
        keyboard.getClass();
        attributes.token = keyboard.rootView.getWindowToken();
        attributes.type = 1003;
        Window window1 = dialog.getWindow();
        window1.getClass();
        window1.setAttributes(attributes);
        Window window2 = dialog.getWindow();
        window2.getClass();
        window2.addFlags(131072);
        dialog.show();
    }

    /**
     * Button tags are strings. "1" closes open panels and sends a new line. Any other tag is
     * parsed as an integer key code, so a non-numeric tag throws NumberFormatException, and a
     * missing tag fails the null check.
     */
    public final void handleButtonTag(Button button) {
        button.getClass();
        Object tag = button.getTag();
        tag.getClass();
        String s = (String) tag;
        boolean equals = s.equals("1");
        CandidateEventDispatcher dispatcher = this.actionDispatcher;
        if (equals) {
            KeyboardController keyboard = this.service.keyboardController;
            if (keyboard != null) {
                keyboard.closePanels();
            }
            CandidateEventDispatcher.dispatch(dispatcher, NewLineEvent.INSTANCE, null, 6);
            return;
        }
        CandidateEventDispatcher.dispatch(dispatcher, new TagKey(Integer.parseInt(s)), null, 6);
    }

    /**
     * Highlights the first candidate (0) when paging is enabled, the bar is visible, there is at
     * least one item, the position is 0 and skipHighlight is clear. If paging is enabled but any
     * other condition fails, the highlight is cleared (-1). skipHighlight is consumed on every
     * call, before the refresh action runs.
     */
    public final void updatePagingState() {
        NumberBuffer pager = this.pageController;
        ImeInputLambda highlightSink = pager.highlightSink;
        DisposeHandler enabledCheck = pager.enabledCheck;
        if (((Boolean) enabledCheck.invoke()).booleanValue() && ((Boolean) pager.visibleCheck.invoke()).booleanValue() && ((Number) pager.countSupplier.invoke()).intValue() > 0 && pager.position == 0 && !pager.skipHighlight) {
            highlightSink.accept(0);
        } else if (((Boolean) enabledCheck.invoke()).booleanValue()) {
            highlightSink.accept(-1);
        }
        pager.skipHighlight = false;
        pager.refreshAction.invoke();
    }

    /**
     * Relabels every key from a snapshot. The fourteen-key Chinese board outside PUNC uses the
     * keypad maps, and everything else uses the key maps. Ordinal 1 takes upper-case labels,
     * ordinal 2 upper or lower by lockUpperCase, and ordinal 0 either no labels (keypad) or
     * English or Chinese punctuation by englishPunc. A key missing from the map keeps its current
     * text.
     */
    public final void applyKeyLabels(KeyboardStateSnapshot state) {
        CaseMode mode = state.caseMode;
        boolean g = state.englishMode;
        boolean f = state.fourteenKey;
        int i = f && !g ? 1 : 0;
        IMEService service = this.service;
        KeyboardController keyboard = service.keyboardController;
        CaseMode punc = CaseMode.PUNC;
        if (keyboard != null) {
            KeyboardLayout layout = keyboard.keyboardLayout;
            if (layout != null) {
                // The shift keys get the mode and whether the fourteen-key Chinese board is
                // outside PUNC.
                layout.updateShiftKeys(mode, i != 0 && mode != punc);
            }
        }
        boolean c = state.lockUpperCase;
        Map labels;
        if (f && !g && mode != punc) {
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        MultiKeyManager.throwUnknownType();
                        return;
                    }
                    Map syllables = PunctMaps.map;
                    if (c) {
                        labels = KeypadMaps.upperKeyLetters;
                    } else {
                        labels = KeypadMaps.keyLetters;
                    }
                } else {
                    labels = KeypadMaps.upperKeyLetters;
                }
            } else {
                labels = kotlin.collections.MapsKt.emptyMap();
            }
        } else {
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        MultiKeyManager.throwUnknownType();
                        return;
                    }
                    if (c) {
                        labels = KeyMaps.upperLabels;
                    } else {
                        labels = KeyMaps.lowerLabels;
                    }
                } else {
                    labels = KeyMaps.upperLabels;
                }
            } else if (state.englishPunc) {
                labels = KeyMaps.englishPuncLabels;
            } else {
                labels = KeyMaps.chinesePuncLabels;
            }
        }
        // Padding follows the new label. In ordinals 1 and 2, z/Z get 18 on the left, m/M get 18
        // on the right, and the rest get none at the sides, all with 8 at the bottom. In ordinal
        // 0, the five Chinese sentence marks get 50 on the left, '#' and '"' get 18 on one side,
        // and the rest get none.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                MultiKeyManager.throwUnknownType();
                return;
            }
            KeyboardController keyboard1 = service.keyboardController;
            if (keyboard1 != null) {
                Iterator keys = new KeyIterator(keyboard1, null).iterator();
                while (keys.hasNext()) {
                    kotlin.Pair keyPair = (kotlin.Pair) keys.next();
                    Object button = keyPair.getSecond();
                    View view = (Button) button;
                    CharSequence sequence = (String) labels.get(keyPair.getFirst());
                    if (sequence == null) {
                        sequence = ((Button) button).getText();
                    }
                    ((Button) button).setText(sequence);
                    if (!bw0.c(sequence, "z") && !bw0.c(sequence, "Z")) {
                        if (!bw0.c(sequence, "m") && !bw0.c(sequence, "M")) {
                            view.setPadding(0, 0, 0, 8);
                        } else {
                            view.setPadding(0, 0, 18, 8);
                        }
                    } else {
                        view.setPadding(18, 0, 0, 8);
                    }
                }
            }
        } else {
            KeyboardController keyboard1 = service.keyboardController;
            if (keyboard1 != null) {
                Iterator keys = new KeyIterator(keyboard1, null).iterator();
                while (keys.hasNext()) {
                    kotlin.Pair keyPair = (kotlin.Pair) keys.next();
                    Button button = (Button) keyPair.getSecond();
                    CharSequence sequence = (String) labels.get(keyPair.getFirst());
                    if (sequence == null) {
                        sequence = button.getText();
                    }
                    button.setText(sequence);
                    if (!bw0.c(sequence, "！") && !bw0.c(sequence, "？") && !bw0.c(sequence, "，") && !bw0.c(sequence, "；") && !bw0.c(sequence, "。")) {
                        if (bw0.c(sequence, "#")) {
                            button.setPadding(18, 0, 0, 8);
                        } else if (bw0.c(sequence, "\"")) {
                            button.setPadding(0, 0, 18, 8);
                        } else {
                            button.setPadding(0, 0, 0, 0);
                        }
                    } else {
                        button.setPadding(50, 0, 0, 0);
                    }
                }
            }
        }
        // The special keys are updated last, after every label has been set.
        KeyboardController keyboard1 = service.keyboardController;
        if (keyboard1 != null) {
            KeyboardLayout layout = keyboard1.keyboardLayout;
            if (layout != null) {
                layout.updateSpecialKeys(state.nineKey, g, f, mode);
            }
        }
    }

    /**
     * Hands pinyin segment choices to the engine; the nine-key engine stores them as they are. The
     * fourteen-key provider ignores a list that is empty or holds only empty lists. Otherwise it
     * keeps the list and derives assistCode and spellingSplits. It uses a plain joined spelling
     * unless lastQuanPin is FALSE. In that case, existing segment options are combined with the
     * new positions through the converter, and the first joined option leads spellingSplits.
     */
    public final void setEngineCandidates(List positions) {
        CandidateGenerator engine = this.inputEngine;
        if (engine instanceof PinyinCandidateGenerator) {
            ((PinyinCandidateGenerator) engine).segments = positions;
            return;
        }
        if (engine instanceof PinyinCandidateProvider) {
            PinyinCandidateProvider provider = (PinyinCandidateProvider) engine;
            if (!positions.isEmpty()) {
                if (positions.isEmpty()) {
                    return;
                }
                Iterator iterator = positions.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                } while (((List) iterator.next()).isEmpty());
                provider.positionCandidates = positions;
                provider.segmentations = ListUtil.listOf(positions);
                boolean c = bw0.c(provider.lastQuanPin, Boolean.FALSE);
                String s = null;
                if (!c) {
                    String s1 = QuanPinTable.joinSpelling(positions);
                    provider.assistCode = s1;
                    // listOfNotNull turns an empty spelling into an empty split list instead of
                    // one empty string.
                    provider.spellingSplits = ArrayHelper.listOfNotNull(s1.length() > 0 ? s1 : s);
                    provider.segmentOptions = kotlin.collections.CollectionsKt.emptyList();
                    return;
                }
                Converter parser = PinyinLookup.pinyinTable;
                if (parser != null) {
                    if (!provider.segmentOptions.isEmpty()) {
                        // The new assistCode goes first and is removed from the older splits, so
                        // it appears only once.
                        List list = ListUtil.listOf(provider.assistCode = T9CandidateGenerator.joinFirst(provider.segmentOptions = T9CandidateGenerator.combine(provider.segmentOptions, positions, parser)));
                        Iterable splits = provider.spellingSplits;
                        ArrayList list1 = new ArrayList<>();
                        for (Object o : splits) {
                            Object o1;
                            Object o2 = o1 = o;
                            if (!bw0.c((String) o1, provider.assistCode)) {
                                list1.add(o2);
                            }
                        }
                        provider.spellingSplits = ListCopier.plus(list, list1);
                        return;
                    }
                }
                // Without a converter or stored options, this falls back to the plain joined
                // spelling and leaves segmentOptions as they are.
                String s1 = QuanPinTable.joinSpelling(positions);
                provider.assistCode = s1;
                provider.spellingSplits = ArrayHelper.listOfNotNull(s1.length() > 0 ? s1 : s);
            }
        }
    }

    /**
     * Schedules a kind 1 StateUpdateTask with a fresh snapshot at the scheduler's current time.
     */
    public final void scheduleStateUpdate() {
        KeyboardStateSnapshot state = buildKeyboardState();
        Scheduler scheduler = this.service.getScheduler();
        StateUpdateTask stateTask = new StateUpdateTask(this, state, 1);
        scheduler.schedule(scheduler.now(), stateTask);
    }

    /**
     * Shows the pinyin selector exactly when nineKeyPanel exists. When the panel's RecyclerView
     * has changed, it attaches the new view with a LinearLayoutManager, the panel's adapter, no
     * item animator and a fixed over-scroll mode, then replays the panel's current state so the
     * new view is filled. The number keys turn on only for the nine-key board with suppressAutoCap
     * set, and the mode labels follow the snapshot.
     */
    public final void updateNineKeySelector(KeyboardStateSnapshot state) {
        KeyboardController keyboard = this.service.keyboardController;
        KeyboardLayout layout;
        RecyclerView view;
        if (keyboard != null && (layout = keyboard.keyboardLayout) != null) {
            view = (RecyclerView) ((View) layout.rootView).findViewById(R.id.nine_key_pinyin_selector);
        } else {
            view = null;
        }
        SuggestionController panel = this.nineKeyPanel;
        boolean z = true;
        boolean z1;
        if (panel != null) {
            z1 = true;
        } else {
            z1 = false;
        }
        KeyboardController keyboard1 = this.service.keyboardController;
        if (keyboard1 != null) {
            KeyboardLayout layout1 = keyboard1.keyboardLayout;
            if (layout1 != null) {
                layout1.setPinyinSelectorVisible(z1);
            }
        }
        if (z1) {
            SuggestionController panel1 = this.nineKeyPanel;
            if (panel1 != null) {
                if (panel1.recyclerView != view) {
                    panel1.recyclerView = view;
                    if (view != null) {
                        view.getContext();
                        view.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                        view.setAdapter(panel1.clickTracker);
                        view.setItemAnimator(null);
                        view.setOverScrollMode(2);
                        panel1.listener.onStateChanged(panel1, panel1.currentState, false);
                    }
                }
            }
        }
        KeyboardController keyboard2 = this.service.keyboardController;
        if (keyboard2 != null) {
            KeyboardLayout layout1 = keyboard2.keyboardLayout;
            if (layout1 != null) {
                if (!state.nineKey || !state.suppressAutoCap) {
                    z = false;
                }
                layout1.updateNumberKeys(z);
            }
        }
        KeyboardController keyboard3 = this.service.keyboardController;
        if (keyboard3 != null) {
            KeyboardLayout layout1 = keyboard3.keyboardLayout;
            if (layout1 != null) {
                layout1.updateModeLabels(state.nineKey, state.englishMode, state.fourteenKey, state.caseMode);
            }
        }
    }

    /**
     * Adds typed text to the composition and rebuilds the candidate list; appendInput("") reruns
     * every step for the current composition. The engine is queried first, but this.candidates
     * keeps the list from before the keystroke until near the end, and the code-table auto-commits
     * below read that old list.
     */
    public final void appendInput(String i) {
        CandidateScope scope = CandidateScope.Qwerty;
        CandidateScope key14 = CandidateScope.Key14;
        CandidateScope key9 = CandidateScope.Key9;
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        CandidateSource englishSource = CandidateSource.ENGLISH;
        i.getClass();
        // A separator is dropped when the composition already ends with one, so two never appear
        // in a row.
        if (i.equals("'")) {
            Map syllables = PunctMaps.map;
            String i1 = this.composingText;
            i1.getClass();
            if (StringsKt.endsWith(i1, "'", false)) {
                return;
            }
        }
        NumberBuffer pager = this.pageController;
        pager.getClass();
        // Real input re-enables the automatic first-item highlight.
        if (i.length() > 0) {
            pager.skipHighlight = false;
        }
        ConfigManager.Companion.getClass();
        if (ConfigHolder.get().isCodeTableModeOn() && ConfigHolder.get().getMaskKey_iOS() != -1 && ConfigHolder.get().getMaskAutoReplace()) {
            Character character = StringOps.lastCharOrNull(this.composingText);
            if (character != null && character.charValue() == '_' && !i.equals("_") && i.length() > 0) {
                // drop the trailing mask characters before appending real input
                String i1 = this.composingText;
                char[] cs = {'_'};
                i1.getClass();
                int i2 = i1.length() - 1;
                CharSequence sequence;
                l1: {
                    if (i2 >= 0) {
                        while (true) {
                            int i3 = i2 - 1;
                            char charAt = i1.charAt(i2);
                            int i4 = 0;
                            while (true) {
                                if (i4 >= 1) {
                                    i4 = -1;
                                    break;
                                }
                                if (charAt == cs[i4]) {
                                    break;
                                }
                                i4++;
                            }
                            // Scanning from the end, the first character not in cs stops the
                            // strip. For "ab__", i2 stops at 1 and the kept prefix is
                            // subSequence(0, 2), "ab"; a composition of only underscores becomes
                            // empty.
                            if (i4 < 0) {
                                i2++;
                                sequence = i1.subSequence(0, i2);
                                break l1;
                            }
                            if (i3 < 0) {
                                break;
                            }
                            i2 = i3;
                        }
                    }
                    sequence = "";
                }
                this.composingText = sequence.toString();
            }
        }
        ConfigManager.Companion.getClass();
        int fourCode = ConfigHolder.get().getFourCode();
        // The composition is updated before the engine query, so every later check sees the new
        // key.
        String s = this.composingText = StringUtils.plus(this.composingText, i);
        CandidateGenerator engine = this.inputEngine;
        ArrayList list;
        if (engine != null) {
            List list1 = engine.query(s);
            list = new ArrayList<>(list1);
        } else {
            list = new ArrayList<>();
        }
        // With the setting on, ";" followed by an expression puts "expression=result" first. For
        // ";1+2", the candidate's text starts with "1+2=" and its code is ";1+2".
        if (ConfigHolder.get().getSJRQXQ() && StringsKt.startsWith(this.composingText, ";", false) && this.composingText.length() > 1) {
            String s1 = this.composingText.substring(1);
            String s2 = evaluateExpression(s1);
            if (s2 != null) {
                list.add(0, new CodeTableEntry(this.composingText, s1.concat(s2), 0, Objects.requireNonNull(EnumSet.of(CandidateSource.SJRQ)), 12));
            }
        }
        int codeLength = ConfigHolder.get().getCodeLength();
        Character character;
        int i1;
        // i1 marks a z-prefixed composition under the z full-spell setting, and it disables every
        // auto-commit below.
        if (ConfigHolder.get().getZFullSpell() && (character = StringOps.firstCharOrNull(this.composingText)) != null && character.charValue() == 'z') {
            i1 = 1;
        } else {
            i1 = 0;
        }
        // In code-table modes 1 and 2, the key that makes the composition codeLength + 1 long
        // first commits the previous top candidate, if it has a code and is not English, so
        // commitCandidate can cut that code off the composition. Failing that, with empty-clean
        // on, the old keys are discarded and the composition restarts from the new key.
        if ((fourCode == 2 || fourCode == 1) && this.composingText.length() == codeLength + 1 && i1 == 0 && !this.codeCommitted) {
            CodeTableEntry entry = (CodeTableEntry) ListCopier.firstOrNull(this.candidates);
            if (entry != null && entry.code.length() > 0 && !entry.sources.contains(englishSource)) {
                this.codeCommitted = true;
                commitCandidateAt(0);
                return;
            }
            if (ConfigHolder.get().getEmptyClean()) {
                this.codeCommitted = true;
                this.composingText = i;
                refreshWithEmpty(this);
                return;
            }
        } else {
            this.codeCommitted = false;
        }
        // An empty composition, after deletion or reset, clears the pinyin panel, pushes the empty
        // display and switches to predictions.
        if (this.composingText.length() == 0) {
            SuggestionController panel = this.nineKeyPanel;
            if (panel != null) {
                panel.cancelPending();
                panel.second++;
                SuggestionState payload = new SuggestionState(ListCopier.toList(emptyList), panel.second);
                panel.listener.onStateChanged(panel, payload, false);
            }
            IMEService service = this.service;
            String s1 = getDisplayComposition();
            InputConnectionFacade facade = service.getInputFacade();
            long token = facade.getCurrentSequence();
            CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new ComposingTextTask(facade, token, facade, s1));
            updateCandidatesFromContext(this);
            return;
        }
        this.candidatesEmpty = false;
        this.hasMoreCandidates = false;
        // The else branch of this test is the code-table commit for modes 3 and 4. It runs when
        // the new key gives no match while the previous list had a non-English top, the
        // composition is longer than one key, and it is not z-prefixed. That old top is then
        // committed.
        if (fourCode != 3 && fourCode != 4 || !list.isEmpty() || this.candidates.isEmpty() || ((CodeTableEntry) this.candidates.get(0)).sources.contains(englishSource) || this.composingText.length() <= 1 || i1 != 0) {
            int i2;
            // Converter entries go after the engine's first candidate, or before it when z-repeat
            // is on and the composition is exactly "z".
            if (ConfigHolder.get().getZRepeat() && bw0.c(this.composingText, "z")) {
                i2 = 0;
            } else {
                i2 = 1;
            }
            ArrayList list1 = ArrayConverter.buildCandidates(this.composingText, ImeFlags.layoutName, isKey9Mode() ? key9 : isKey14Mode() ? key14 : scope, ConfigHolder.get());
            if (!list.isEmpty()) {
                list.addAll(i2, list1);
            } else {
                String i3 = this.composingText;
                String layoutName = ImeFlags.layoutName;
                if (isKey9Mode()) {
                    scope = key9;
                } else if (isKey14Mode()) {
                    scope = key14;
                }
                list.addAll(ArrayConverter.buildCandidates(i3, layoutName, scope, ConfigHolder.get()));
            }
            this.candidates = list;
            if (!this.candidates.isEmpty() || this.composingText.length() > 0) {
                scheduleRefresh(false);
            }
            // Mode 4 commits a lone non-English candidate once querying the composition followed
            // by '_' finds nothing.
            if (fourCode == 4) {
                if (list.size() == 1) {
                    if (!((CodeTableEntry) list.get(0)).sources.contains(englishSource) && this.composingText.length() > 0 && i1 == 0) {
                        CandidateGenerator engine1 = this.inputEngine;
                        if ((engine1 != null ? engine1.query(this.composingText + "_") : emptyList).isEmpty()) {
                            commitCandidateAt(0);
                            return;
                        }
                    }
                }
            }
            int i3;
            // Mode 1 commits a lone non-English candidate as soon as the composition reaches
            // codeLength keys. With empty-clean on, a full-length composition with no candidates
            // is reset instead.
            i3 = this.composingText.length() == codeLength && this.candidates.size() == 1 && !((CodeTableEntry) ListCopier.single(this.candidates)).sources.contains(englishSource) ? 1 : 0;
            if (fourCode == 1 && i3 != 0 && i1 == 0) {
                commitCandidateAt(0);
                return;
            }
            if (ConfigHolder.get().getEmptyClean() && fourCode == 1 && this.composingText.length() == codeLength && i1 == 0 && this.candidates.isEmpty()) {
                resetComposition();
                return;
            }
            // With no auto-commit, the new display composition is pushed to the editor.
            IMEService service = this.service;
            String s1 = getDisplayComposition();
            InputConnectionFacade facade = service.getInputFacade();
            long token = facade.getCurrentSequence();
            CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new ComposingTextTask(facade, token, facade, s1));
            return;
        }
        // When commitCandidate cuts by code length and the old top's code is as long as the new
        // composition, the key is appended once more so that it survives the cut. For example,
        // with old code "abc", "ab" plus "d" becomes "abdd", and cutting 3 leaves "d".
        if (((CodeTableEntry) this.candidates.get(0)).code.length() == this.composingText.length()) {
            this.composingText = StringUtils.plus(this.composingText, i);
        }
        commitCandidateAt(0);
    }

    /**
     * Returns null unless the dispatcher's enabled state is exactly TRUE. The payload's text is
     * the display composition, or null when nothing is composed.
     */
    public final PhrasePayload buildUserPhrase() {
        boolean c = bw0.c(this.actionDispatcher.enabledState.get(), Boolean.TRUE);
        String s = null;
        if (!c) {
            return null;
        }
        long token = this.service.getScheduler().now();
        String s1 = getDisplayComposition();
        String s2 = hasComposition() ? s1 : s;
        return new PhrasePayload(token, s2);
    }

    /**
     * englishPunc is true in English mode or when English punctuation is forced, and the space
     * label follows the current language.
     */
    public final KeyboardStateSnapshot buildKeyboardState() {
        CaseMode v = this.caseState;
        boolean v1 = ImeFlags.englishMode;
        ConfigManager.Companion.getClass();
        boolean forceEngPunc = ConfigHolder.get().getForceEngPunc();
        boolean lockUpperCase = ConfigHolder.get().getLockUpperCase();
        int keyboardLayoutStore = ConfigHolder.get().getKeyboardLayoutStore();
        boolean z = isKey9Mode();
        boolean y = isKey14Mode();
        boolean w = this.suppressAutoCap;
        String s = ImeFlags.englishMode ? ConfigHolder.get().getSpaceButtonTextEn() : ConfigHolder.get().getSpaceButtonText();
        boolean spaceAnimation = ConfigHolder.get().getSpaceAnimation();
        v.getClass();
        s.getClass();
        boolean z1;
        return new KeyboardStateSnapshot(v, z1 = v1 || forceEngPunc, lockUpperCase, keyboardLayoutStore, z, y, v1, w, s, spaceAnimation);
    }

    /**
     * Returns to the idle state. Paging, engine, pinyin panel and flags are cleared, then
     * appendInput("") runs on the emptied composition and so takes its empty path, which loads
     * predictions. The dictionary then gets a ResetTask, the pending user phrase is dropped, caps
     * lock goes off and the selected index is posted as -1.
     */
    public final void resetComposition() {
        NumberBuffer pager = this.pageController;
        pager.position = 0;
        pager.skipHighlight = false;
        pager.highlightSink.accept(-1);
        pager.refreshAction.invoke();
        CandidateGenerator engine = this.inputEngine;
        if (engine != null) {
            engine.reset();
        }
        SuggestionController panel = this.nineKeyPanel;
        if (panel != null) {
            panel.cancelPending();
            panel.second++;
            SuggestionState payload = new SuggestionState(ListCopier.toList(kotlin.collections.CollectionsKt.emptyList()), panel.second);
            panel.listener.onStateChanged(panel, payload, false);
        }
        this.suppressAutoCap = false;
        Scheduler scheduler = this.service.getScheduler();
        DeferredAction action = new DeferredAction(this, 19);
        scheduler.schedule(scheduler.now(), action);
        // The composition must be emptied before appendInput("") below, or the old keys would be
        // queried again instead of loading predictions.
        this.composingText = "";
        this.candidatesEmpty = false;
        this.hasMoreCandidates = false;
        appendInput("");
        ActionQueue queue = this.dictionary;
        queue.getClass();
        queue.enqueue(new ResetTask(queue, 1));
        this.userDictEntry = null;
        ImeFlags.capsLockOn = false;
        PinyinUtils.selectedIndex.postValue(-1);
    }

    /**
     * Commits entry, chosen at index i for raw input s, and settles what is left of the
     * composition. Other entries are written to the editor. When the up to three characters read
     * before the cursor beforehand are longer than one character, they are queued with the entry
     * as context. Then the consumed code is cut from composingText and user-dictionary learning
     * runs. Finally, the remaining composition is re-queried, or everything is reset.
     */
    public final void commitCandidate(CodeTableEntry entry, int i, String s) {
        try {
            NumberBuffer pager = this.pageController;
            if (((Boolean) pager.enabledCheck.invoke()).booleanValue()) {
                // skipHighlight stops the next updatePagingState from highlighting the first item
                // of the list that follows the commit.
                pager.skipHighlight = true;
                pager.position = 0;
                pager.highlightSink.accept(-1);
                pager.clearAction.invoke();
                pager.refreshAction.invoke();
            }
            ConfigManager.Companion.getClass();
            if (ConfigHolder.get().getClickVibrate() && ConfigHolder.get().getClickVibrateIncludeCandidates()) {
                Handler handler = MainHandler.HANDLER;
                DeferredAction vibrate = new DeferredAction(this, 10);
                // Vibration runs on the main thread: directly when already there, otherwise posted
                // to the main handler.
                if (bw0.c(Looper.myLooper(), Looper.getMainLooper())) {
                    vibrate.invoke();
                } else {
                    MainHandler.HANDLER.post(new ActionRunnable(vibrate, 1));
                }
            }
            // Pasteboard entries commit no text here; a scheduled action handles them and the
            // composition is reset.
            if (entry.sources.contains(CandidateSource.PASTEBOARD)) {
                WeakReference serviceRef = ClipboardMonitor.serviceRef;
                InputConnectionFacade facade = this.service.getInputFacade();
                DisposeHandler clearAction = new DisposeHandler(27);
                facade.getClass();
                Scheduler scheduler = facade.service.getScheduler();
                scheduler.schedule(scheduler.now(), clearAction);
                resetComposition();
                return;
            }
            boolean english = ImeFlags.englishMode;
            CandidateSource englishThink = CandidateSource.ENGLISH_THINK;
            CandidateSource autoComp = CandidateSource.AUTO_COMP;
            IMEService service = this.service;
            String s1;
            // An English completion first hands the length of the word it was built from to a
            // TextBeforeCursorTask, then commits the full word and a space. English-think entries
            // also get a trailing space, and everything else is written through
            // PinyinUtils.toDisplay.
            if (english && entry.sources.contains(autoComp)) {
                if (this.lastCommittedText.length() > 0) {
                    int length = this.lastCommittedText.length();
                    InputConnectionFacade facade = service.getInputFacade();
                    long token = facade.getCurrentSequence();
                    CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new TextBeforeCursorTask(facade, token, facade, length, 0));
                }
                String s2 = ImeUtils.getTextBeforeCursor(service, 3);
                if (s2 != null) {
                    s1 = StringOps.takeLast(3, s2);
                } else {
                    s1 = "";
                }
                ImeUtils.commitText(service, entry.table + " ");
            } else if (entry.sources.contains(englishThink)) {
                String s2 = ImeUtils.getTextBeforeCursor(service, 3);
                if (s2 != null) {
                    s1 = StringOps.takeLast(3, s2);
                } else {
                    s1 = "";
                }
                ImeUtils.commitText(service, entry.table + " ");
            } else {
                String s2 = ImeUtils.getTextBeforeCursor(service, 3);
                if (s2 != null) {
                    s1 = StringOps.takeLast(3, s2);
                } else {
                    s1 = "";
                }
                ImeUtils.commitText(service, PinyinUtils.toDisplay(entry.table));
            }
            // Contexts of one character or none are not recorded.
            if (s1.length() > 1) {
                String d = entry.table;
                ControllerRef cache = this.candidateCache;
                cache.getClass();
                d.getClass();
                ActionQueue queue = ((CandidateState) ((ActionHandler) cache.value).target).dictionary;
                queue.getClass();
                queue.enqueue(new ContextPairTask(queue, s1, d));
            }
            CandidateSource[] dictSources = new CandidateSource[5];
            dictSources[0] = CandidateSource.MAIN;
            CandidateSource assisted = CandidateSource.ASSISTED;
            dictSources[1] = assisted;
            dictSources[2] = CandidateSource.USER;
            CandidateSource custom = dictSources[3] = CandidateSource.CUSTOM;
            dictSources[4] = CandidateSource.TEXT_REPLACEMENT;
            Set dictSet = ArraysKt.toSet(dictSources);
            CandidateSource[] specialSources = new CandidateSource[7];
            CandidateSource englishEntry = specialSources[0] = CandidateSource.ENGLISH;
            CandidateSource emoji = specialSources[1] = CandidateSource.EMOJI;
            specialSources[2] = CandidateSource.SJRQ;
            specialSources[3] = autoComp;
            specialSources[4] = englishThink;
            specialSources[5] = CandidateSource.ZPINYIN;
            specialSources[6] = CandidateSource.FUTURE;
            Set specialSet = ArraysKt.toSet(specialSources);
            // Entries from any special source skip cutting and phrase learning, and so do
            // compositions containing an apostrophe unless full pinyin is on; s2 stays null for
            // them.
            boolean special = !java.util.Collections.disjoint(entry.sources, specialSet);
            String s2 = null;
            if (!special && (ConfigHolder.get().getQuanPin() || !StringOps.contains(this.composingText, "'", false))) {
                int i1;
                // Keys consumed: an entry with no dictionary source, outside full pinyin, counts
                // two keys per code point, so a two-character word takes 4 keys; other entries
                // count their code length. If that exceeds the composition, all of it is used and
                // s2 is the whole raw input.
                if (!!java.util.Collections.disjoint(entry.sources, dictSet) && !ConfigHolder.get().getQuanPin()) {
                    String d = entry.table;
                    Map charMap = PunctMaps.map;
                    d.getClass();
                    i1 = d.codePointCount(0, d.length()) * 2;
                } else {
                    i1 = entry.code.length();
                }
                if (i1 > this.composingText.length()) {
                    this.composingText = "";
                    s2 = s;
                } else {
                    String i2 = this.composingText;
                    // A separator left at the front after the cut is removed: "ni'hao" minus "ni"
                    // gives "'hao", then "hao". Assisted entries also lose their assisted code
                    // from the end of both s2 and the composition.
                    this.composingText = StringOps.removePrefix("'", i2.substring(i1, i2.length()));
                    if (entry.sources.contains(assisted)) {
                        s2 = s.substring(0, s.length() - entry.assistedCode.length());
                        String i3 = this.composingText;
                        this.composingText = i3.substring(0, i3.length() - entry.assistedCode.length());
                    } else {
                        // For other entries, s2 is the whole raw input, not only the consumed
                        // part.
                        s2 = s;
                    }
                }
                s2.getClass();
                // User-phrase learning. A partial commit starts userDictEntry with s2 as its code,
                // either with fourCode 0 or outside code-table mode, and each commit then appends
                // its text and pinyin. Choosing a character for "ni" out of "nihao" starts the
                // phrase with code "nihao"; choosing the next for "hao" empties the composition
                // and saves the joined phrase with weight 1. A single full commit is saved instead
                // as a weight 0 copy. Custom entries are excluded, and so are assisted ones unless
                // allowed.
                if (ConfigHolder.get().getUserDict()) {
                    if (this.composingText.length() > 0 && this.userDictEntry == null
                            && (ConfigHolder.get().getFourCode() == 0 || !ConfigHolder.get().isCodeTableModeOn())) {
                        this.userDictEntry = new CodeTableEntry(s2, null, 0, null, 30);
                    }
                    CodeTableEntry e = this.userDictEntry;
                    if (e != null) {
                        e.table = StringUtils.plus(e.table, entry.table);
                        boolean empty = entry.pyList.isEmpty();
                        CodeTableEntry e1 = this.userDictEntry;
                        // An entry without its own pinyin list contributes its code as one pinyin
                        // item.
                        if (empty) {
                            e1.getClass();
                            ArrayList list = ListCopier.copy(e1.pyList);
                            list.add(entry.code);
                            CodeTableEntry e2 = this.userDictEntry;
                            e2.getClass();
                            e2.pyList = list;
                        } else {
                            e1.getClass();
                            CodeTableEntry e2 = this.userDictEntry;
                            e2.getClass();
                            e1.pyList = ListCopier.plus(e2.pyList, entry.pyList);
                        }
                    }
                    CodeTableEntry e1;
                    if (this.composingText.length() == 0 && (e1 = this.userDictEntry) != null) {
                        e1.weight = 1;
                        ListUtil.log("New CodeTable Confirmed");
                        ActionQueue queue = this.dictionary;
                        queue.getClass();
                        queue.enqueue(new TextTask(0, queue, e1, false));
                    } else if (this.composingText.length() == 0 && this.userDictEntry == null && !entry.sources.contains(custom)
                            && (!entry.sources.contains(assisted) || ConfigHolder.get().getAssistInUserDict())) {
                        CodeTableEntry copy = entry.copy();
                        copy.code = s2;
                        copy.weight = 0;
                        saveUserEntry(copy, i);
                    }
                }
            }
            // When s2 is null, no cut happened. English entries may be learned with the lowercased
            // composition as their code, and emoji are handled below.
            if (s2 == null) {
                if (entry.sources.contains(englishEntry) && ConfigHolder.get().getEnglishInUserDict() && !ConfigHolder.get().isCodeTableModeOn()) {
                    String s3 = this.composingText.toLowerCase(Locale.ROOT);
                    s3.getClass();
                    entry.code = s3;
                    entry.weight = 0;
                    saveUserEntry(entry, i);
                }
                if (entry.sources.contains(emoji)) {
                    String d = entry.table;
                    Map charMap = PunctMaps.map;
                    d.getClass();
                    BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                    characterInstance.setText(d);
                    int i1 = 0;
                    // Counts the grapheme boundaries after the first, so i1 is the number of
                    // user-perceived characters.
                    while (characterInstance.next() != -1) {
                        i1++;
                    }
                    // only single-grapheme emoji go into the recent list
                    if (i1 == 1) {
                        Context baseContext = service.getBaseContext();
                        baseContext.getClass();
                        List list = CoroutineSupport.loadList(baseContext, "recent_emoji.plist");
                        // Moves the emoji to the front, removes duplicates, keeps at most thirty
                        // and rewrites the file.
                        ArrayList list1 = new ArrayList<>(list);
                        list1.remove(entry.table);
                        list1.add(0, entry.table);
                        Context baseContext1 = service.getBaseContext();
                        baseContext1.getClass();
                        List list2 = ListCopier.take(ListCopier.toList(ListCopier.toLinkedSet(list1)), 30);
                        FileOutputStream stream = baseContext1.openFileOutput("recent_emoji.plist", 0);
                        PlistWriter.writePlist(PlistNode.fromList(list2), stream);
                        stream.close();
                        ConfigManager.Companion.getClass();
                        if (ConfigHolder.get().getEmojiInUserDict()) {
                            String s3 = this.composingText.toLowerCase(Locale.ROOT);
                            s3.getClass();
                            entry.code = s3;
                            entry.weight = 0;
                            saveUserEntry(entry, i);
                        }
                    }
                }
            } else {
                // After a cut, keys that remain are re-queried and the method returns. With none
                // left, the panel is cleared and predictions load before the reset below.
                pager.skipHighlight = false;
                if (this.composingText.length() == 0) {
                    SuggestionController panel = this.nineKeyPanel;
                    if (panel != null) {
                        panel.cancelPending();
                        panel.second++;
                        SuggestionState payload = new SuggestionState(ListCopier.toList(kotlin.collections.CollectionsKt.emptyList()), panel.second);
                        panel.listener.onStateChanged(panel, payload, false);
                    }
                    updateCandidatesFromContext(this);
                } else {
                    refreshWithEmpty(this);
                }
                if (this.composingText.length() > 0) {
                    return;
                }
            }
            resetComposition();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves the highlight to the next candidate and wraps to 0 after the last: with five items,
     * position 4 goes to 0. With no items nothing happens, which also avoids a division by zero.
     */
    public final void resetCandidateNext() {
        NumberBuffer pager = this.pageController;
        DeferredAction countSupplier = pager.countSupplier;
        if (((Number) countSupplier.invoke()).intValue() == 0) {
            return;
        }
        int i = (pager.position + 1) % ((Number) countSupplier.invoke()).intValue();
        pager.position = i;
        pager.highlightSink.accept(i);
        pager.positionSink.accept(i);
        pager.clearAction.invoke();
    }

    /**
     * With a composition, the listed Chinese marks commit the top candidate if there is one, and
     * any other text commits the raw pending keys; both then reset. Without a composition, English
     * sentence punctuation typed right after a space launches a TextBeforeCursorTask of length 1.
     * commitText calls this before writing the punctuation itself.
     */
    public final void handlePunctuation(String s) {
        if (!hasComposition()) {
            if (ImeFlags.englishMode && !Character.isDigit(StringOps.charAtOrNull(s))) {
                if (StringOps.contains(".,?!;)", s, false)) {
                    if (bw0.c(ImeUtils.getTextBeforeCursor(this.service, 1), " ")) {
                        InputConnectionFacade facade = this.service.getInputFacade();
                        long token = facade.getCurrentSequence();
                        CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, token, new TextBeforeCursorTask(facade, token, facade, 1, 0));
                    }
                }
            }
            return;
        }
        switch (s) {
            case "、":
            case "。":
            case "！":
            case "（":
            case "）":
            case "，":
            case "；":
            case "？":
                break;
            default: {
                String s1 = getPendingText();
                ImeUtils.commitText(this.service, s1);
                resetComposition();
                return;
            }
        }
        if (!this.candidates.isEmpty()) {
            commitCandidateAt(0);
        }
        resetComposition();
    }

    /**
     * PUNC falls back to LOWER, and other modes are kept. Clearing suppressAutoCap schedules its
     * own state update, and the case is set only when it differs.
     */
    public final void refreshCaseState() {
        Set values = PuncSets.caseResetPunc;
        CaseMode v = this.caseState;
        v.getClass();
        if (v == CaseMode.PUNC) {
            v = CaseMode.LOWER;
        }
        if (this.suppressAutoCap) {
            this.suppressAutoCap = false;
            scheduleStateUpdate();
        }
        if (this.caseState != v) {
            setCaseStateInternal(v, false);
        }
    }

    /**
     * The text written when the composition is committed raw. A leading "z" is dropped under z
     * full-spell unless z-go-screen is on. On the fourteen-key Chinese board, the top candidate's
     * pinyin is joined without separators, or else the provider's position candidates. Failing
     * both, the keys are returned without apostrophes, so "ni'hao" gives "nihao".
     */
    public final String getPendingText() {
        ConfigManager.Companion.getClass();
        String s;
        if (ConfigHolder.get().getZFullSpell() && StringsKt.startsWith(this.composingText, "z", false) && !ConfigHolder.get().getZGoScreen()) {
            s = this.composingText.substring(1);
        } else {
            s = this.composingText;
        }
        if (isKey14Mode() && !ImeFlags.englishMode) {
            CandidateGenerator engine = this.inputEngine;
            boolean z = engine instanceof PinyinCandidateProvider;
            Collection collection = null;
            PinyinCandidateProvider provider;
            if (z) {
                provider = (PinyinCandidateProvider) engine;
            } else {
                provider = null;
            }
            Collection g;
            if (provider != null) {
                g = provider.positionCandidates;
            } else {
                g = null;
            }
            Collection collection1 = g == null ? kotlin.collections.CollectionsKt.emptyList() : g;
            Map syllables = PunctMaps.map;
            CodeTableEntry entry = (CodeTableEntry) ListCopier.firstOrNull(this.candidates);
            Collection collection2 = entry != null ? entry.pyList : collection;
            s.getClass();
            if (collection2 != null && !collection2.isEmpty()) {
                String s1 = ListCopier.joinToString(collection2, "", null, null, null, 62);
                if (s1.length() > 0) {
                    return s1;
                }
            }
            if (!collection1.isEmpty()) {
                String s1 = ListCopier.joinToString(collection1, "", null, null, new KeyFactoryHelper(14), 30);
                if (s1.length() > 0) {
                    return s1;
                }
            }
            return s.replace("\'", "");
        }
        return s;
    }

    public final ActionDispatcher getEvents() {
        return (ActionDispatcher) this.lazyEvents.getValue();
    }

    /**
     * The form of the composition shown in the editor. A composition with an upper-case letter,
     * '.' or '@' is shown raw. The nine-key board shows the top candidate's pinyin or the engine's
     * segments joined by "'". The fourteen-key board chooses by display style. On QWERTY, style 1
     * splits syllables and style 2 inserts "'" every two keys. Where pinyin replaces the keys, a
     * trailing "'" typed by the user is kept.
     */
    public final String getDisplayComposition() {
        String i = this.composingText;
        Object o = i;
        if (i.length() == 0) {
            return i;
        }
        int i1 = 0;
        for (int i2 = 0; i2 < i.length(); i2++) {
            if (Character.isUpperCase(i.charAt(i2))) {
                return i;
            }
        }
        if (StringOps.containsChar(i, '.') || StringOps.containsChar(i, '@')) {
            return i;
        }
        boolean z = isKey9Mode();
        Collection collection = null;
        if (z) {
            CandidateGenerator engine = this.inputEngine;
            PinyinCandidateGenerator nineKey;
            if (engine instanceof PinyinCandidateGenerator) {
                nineKey = (PinyinCandidateGenerator) engine;
            } else {
                nineKey = null;
            }
            if (nineKey == null) {
                return i;
            }
            CodeTableEntry entry = (CodeTableEntry) ListCopier.firstOrNull(this.candidates);
            Collection collection1;
            if (entry != null) {
                collection1 = entry.pyList;
            } else {
                collection1 = collection;
            }
            List g = nineKey.segments;
            g.getClass();
            if (collection1 != null && !collection1.isEmpty()) {
                String s = ListCopier.joinToString(collection1, "'", null, null, null, 62);
                if (s.length() > 0) {
                    if (StringsKt.endsWith(i, "'", false)) {
                        return s.concat("'");
                    }
                    return s;
                }
            }
            if (g.isEmpty()) {
                return i;
            }
            String s = ListCopier.joinToString(g, "'", null, null, new PinyinLabelLambda(11), 30);
            if (s.length() == 0) {
                return i;
            }
            return StringsKt.endsWith(i, "'", false) ? s.concat("'") : s;
        } else if (isKey14Mode()) {
            CandidateGenerator engine = this.inputEngine;
            PinyinCandidateProvider provider;
            if (engine instanceof PinyinCandidateProvider) {
                provider = (PinyinCandidateProvider) engine;
            } else {
                provider = null;
            }
            CodeTableEntry entry = (CodeTableEntry) ListCopier.firstOrNull(this.candidates);
            Collection i2;
            if (entry != null) {
                i2 = entry.pyList;
            } else {
                i2 = null;
            }
            Map syllables = PunctMaps.map;
            if (provider != null) {
                collection = provider.positionCandidates;
            }
            if (collection == null) {
                collection = kotlin.collections.CollectionsKt.emptyList();
            }
            ConfigManager.Companion.getClass();
            int bufferDisplayStyle = ConfigHolder.get().getBufferDisplayStyle();
            if (i.length() == 0) {
                return i;
            }
            // Display styles 0 and 2 split the raw keys directly, style 2 with the flag set. Other
            // styles prefer the top candidate's pinyin, then the provider's positions, then a
            // plain split.
            if (bufferDisplayStyle != 0) {
                if (bufferDisplayStyle != 2) {
                    if (i2 != null) {
                        if (!i2.isEmpty()) {
                            String s = ListCopier.joinToString(i2, "'", null, null, null, 62);
                            if (s.length() > 0) {
                                return StringsKt.endsWith(i, "'", false) ? s.concat("'") : s;
                            }
                        }
                    }
                    if (!collection.isEmpty()) {
                        String s = ListCopier.joinToString(collection, "'", null, null, new KeyFactoryHelper(12), 30);
                        if (s.length() > 0) {
                            return StringsKt.endsWith(i, "'", false) ? s.concat("'") : s;
                        }
                    }
                    return PunctMaps.splitSyllables(i, false);
                }
                return PunctMaps.splitSyllables(i, true);
            }
            return PunctMaps.splitSyllables(i, false);
        } else {
            ConfigManager.Companion.getClass();
            int bufferDisplayStyle = ConfigHolder.get().getBufferDisplayStyle();
            if (bufferDisplayStyle != 1) {
                if (bufferDisplayStyle != 2) {
                    return i;
                }
                // separate every two characters with an apostrophe
                StringBuilder builder = new StringBuilder();
                int i2 = 0;
                while (i1 < i.length()) {
                    char charAt = i.charAt(i1);
                    int i3 = i2 + 1;
                    // The counter holds the number of characters already written, so "abcde"
                    // becomes "ab'cd'e".
                    if (i2 > 0 && i2 % 2 == 0) {
                        builder.append("'");
                    }
                    builder.append(charAt);
                    i1++;
                    i2 = i3;
                }
                return builder.toString();
            }
            // In full pinyin, the splitter is invoked statically with the composition. An array or
            // iterable result keeps only its strings, joined by "'". A missing method, an empty
            // join, any other result type or any thrown error shows the raw composition.
            if (ConfigHolder.get().getQuanPin()) {
                Object o1;
                try {
                    // the splitter is looked up by name and may be absent
                    Method[] methods = PinyinCandidateSearch.class.getMethods();
                    methods.getClass();
                    int length = methods.length;
                    int index = 0;
                    Method method;
                    while (true) {
                        if (index >= length) {
                            method = null;
                            break;
                        }
                        method = methods[index];
                        index++;
                        if (!bw0.c(method.getName(), "getSplitPinyin") || method.getParameterTypes().length != 1) {
                            continue;
                        }
                        break;
                    }
                    if (method == null) {
                        return i;
                    }
                    Object o2 = method.invoke(null, o);
                    String s;
                    if (o2 instanceof Object[]) {
                        Object[] os = (Object[]) o2;
                        ArrayList list = new ArrayList<>();
                        int length1 = os.length;
                        for (; i1 < length1; i1++) {
                            Object o3 = os[i1];
                            if (o3 instanceof String) {
                                list.add(o3);
                            }
                        }
                        s = ListCopier.joinToString(list, "'", null, null, null, 62);
                        o1 = s;
                    } else if (o2 instanceof Iterable) {
                        Iterable iterable = (Iterable) o2;
                        ArrayList list = new ArrayList<>();
                        for (Object o3 : iterable) {
                            if (o3 instanceof String) {
                                list.add(o3);
                            }
                        }
                        s = ListCopier.joinToString(list, "'", null, null, null, 62);
                        o1 = s;
                    } else {
                        s = i;
                        o1 = s;
                    }
                    if (s.length() == 0) {
                        o1 = i;
                    }
                } catch (Throwable e) {
                    o1 = new FailureResult(e);
                }
                return (String) (!(o1 instanceof FailureResult) ? o1 : o);
            }
            // For other QWERTY input, each "'"-separated part is transformed on its own and
            // rejoined with "'".
            ImeInputLambda transform = new ImeInputLambda(this, 3);
            return ListCopier.joinToString(StringOps.splitByStrings(i, new String[]{"'"}, Integer.MAX_VALUE), "'", null, null, new JoinTransform(7, transform), 30);
        }
    }

    /** Queues a committed entry for the user dictionary. */
    private void saveUserEntry(CodeTableEntry entry, int index) {
        ActionQueue queue = this.dictionary;
        queue.enqueue(new TextTask(0, queue, entry, false));
    }

    /** Whether there is a composition in progress. */
    public final boolean isActive() {
        return hasComposition();
    }

    /** Whether there are candidates to choose from. */
    public final boolean hasSuggestions() {
        return !this.candidates.isEmpty();
    }

    /** Neither the nine-key nor the fourteen-key board. */
    public static boolean isQwertyMode() {
        return !isKey9Mode() && !isKey14Mode();
    }

    /** The input sequence of the command running on this thread, or null outside one. */
    public final CandidateQuery getQuery() {
        return (CandidateQuery) ((ThreadLocal) this.service.threadSequence.payload).get();
    }

    public final boolean hasComposition() {
        return this.composingText.length() > 0;
    }

    /**
     * Whether the bar counts as empty while nothing is composed. In English, a list that is empty
     * or holds only pasteboard entries counts as empty. In Chinese, both candidatesEmpty and
     * hasMoreCandidates must be set. A running composition never counts as empty.
     */
    public final boolean isCandidateEmpty() {
        if (!hasComposition()) {
            if (ImeFlags.englishMode) {
                List d = this.candidates;
                if (d == null || !d.isEmpty()) {
                    Iterator iterator = d.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    } while (((CodeTableEntry) iterator.next()).sources.contains(CandidateSource.PASTEBOARD));
                    return false;
                }
            } else if (!this.candidatesEmpty || !this.hasMoreCandidates) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Ordinal 1 resets and returns to LOWER. Ordinal 2 rebuilds the engine, reloads the
     * configuration on the dictionary queue, resets, forces a case update and schedules a kind 0
     * state update. Ordinals 0 and 3 only reset, and any other value goes to throwUnknownType.
     */
    public final void onSettingsEvent(EditorEvent e) {
        int ordinal = e.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                resetComposition();
                setCaseStateInternal(CaseMode.LOWER, false);
                return;
            }
            if (ordinal == 2) {
                selectInputEngine();
                ConfigManager.Companion.getClass();
                ConfigManager manager = ConfigHolder.get();
                ActionQueue queue = this.dictionary;
                queue.getClass();
                manager.getClass();
                queue.enqueue(new ConfigLoadTask(queue, manager));
                resetComposition();
                setCaseStateInternal(this.caseState, true);
                KeyboardStateSnapshot state = buildKeyboardState();
                Scheduler scheduler = this.service.getScheduler();
                StateUpdateTask stateTask = new StateUpdateTask(this, state, 0);
                scheduler.schedule(scheduler.now(), stateTask);
                return;
            }
            if (ordinal != 3) {
                MultiKeyManager.throwUnknownType();
                return;
            }
        }
        resetComposition();
    }

    /**
     * In Chinese with nothing composed, the setting on and a digit before the cursor, the text is
     * replaced through halfWidthAfterNumber when the map has an entry for it. handlePunctuation
     * then settles any composition before the text is written, and predictions are rebuilt
     * afterwards.
     */
    public final void commitText(String s) {
        if (!ImeFlags.englishMode) {
            if (!hasComposition()) {
                ConfigManager.Companion.getClass();
                if (ConfigHolder.get().getAutoHalfPuncAfterNumber()) {
                    if (isDigitBeforeCursor()) {
                        String s1 = (String) KeyTextMaps.halfWidthAfterNumber.get(s);
                        if (s1 != null) {
                            s = s1;
                        }
                    }
                }
            }
        }
        handlePunctuation(s);
        ImeUtils.commitText(this.service, s);
        updateCandidatesFromContext(this);
    }

    /**
     * Makes the same substitution as commitText but writes the text alone, leaving the composition
     * and predictions untouched.
     */
    public final void commitTextRaw(String s) {
        if (!ImeFlags.englishMode) {
            if (!hasComposition()) {
                ConfigManager.Companion.getClass();
                if (ConfigHolder.get().getAutoHalfPuncAfterNumber()) {
                    if (isDigitBeforeCursor()) {
                        String s1 = (String) KeyTextMaps.halfWidthAfterNumber.get(s);
                        if (s1 != null) {
                            s = s1;
                        }
                    }
                }
            }
        }
        ImeUtils.commitText(this.service, s);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. T is inferred as an
     * unchecked type at call sites, and the method never returns, so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A candidate of the keyboard's bar (or full grid) was tapped: the input machine commits it. */
    public final void onCandidateClick(CodeTableEntry entry) {
        if (this.actionDispatcher != null) {
            CandidateEventDispatcher.dispatch(this.actionDispatcher, new CandidateClick(entry), null, 6);
        }
    }

    /** A candidate was long-pressed: its menu (stick to first, delete) opens for the current input. */
    public final void onCandidateLongPress(CodeTableEntry entry) {
        String input = this.composingText != null ? this.composingText : "";
        showCandidateMenu(new CandidateEntry(entry, input));
    }
}
