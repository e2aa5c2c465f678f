package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.EmptyList;

/**
 * Keeps pages of candidates, tracks the selections made on them and publishes
 * the current candidates to a listener and to the attached list view.
 */
public final class SuggestionController {

    /**
     * Punctuation marks treated as sentence separators; "……" is two characters, so matching must
     * compare whole strings, not single chars.
     */
    public static final List<String> sentenceSeparators = ArrayHelper.asList(new String[]{
            "，", "。", "？", "！", "……", "@", "%"
    });

    public final Action2 dataSource;

    public final Lookup lookup;

    public final CandidateListener listener;

    public final Lookup cache;
    public final Action2 enabledFlag;

    public final Action2 fallbackSupplier;

    // Incremented for every published state
    public long second;

    public volatile SuggestionState currentState;

    // Index of the page being edited; 0 shows the initial candidates
    public int cursor;

    public String currentList;

    public List context;
    public List sourceList;

    public List secondaryList;

    public ArrayList expandedState;

    public List segments;

    // Selections made so far, one per page
    public ArrayList items;

    public final ClickTracker clickTracker;

    public RecyclerView recyclerView;

    /** Runs work on the panel's views (the main thread). */
    public final Executor executor = MainHandler.HANDLER::post;

    public SuggestionController(
            Action2 dataSource,
            Lookup lookup,
            CandidateListener listener,
            Action2 fallbackSupplier
    ) {
        this.cache = new IndexedLookup(10);
        this.enabledFlag = new IndexedAction(dataSource, 1);
        this.dataSource = dataSource;
        this.lookup = lookup;
        this.listener = listener;
        this.fallbackSupplier = fallbackSupplier;

        sourceList = EmptyList.INSTANCE;
        secondaryList = EmptyList.INSTANCE;
        expandedState = new ArrayList();
        segments = EmptyList.INSTANCE;
        currentList = "";
        context = EmptyList.INSTANCE;
        items = new ArrayList();

        currentState = new SuggestionState(EmptyList.INSTANCE, 0L);

        clickTracker = new ClickTracker(
                new ItemCallback(this, 1),
                (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) index -> {
                    onItemClicked(index);
                    return kotlin.Unit.INSTANCE;
                }
        );
    }

    public final void reset() {
        sourceList = EmptyList.INSTANCE;
        secondaryList = EmptyList.INSTANCE;
        expandedState = new ArrayList();
        segments = EmptyList.INSTANCE;
        currentList = "";
        context = EmptyList.INSTANCE;
        items = new ArrayList();
        cursor = 0;
    }

    /**
     * Records the chosen item for the current page and moves on to the next page,
     * if the request id is the latest one and the item is among the current candidates.
     */
    public final CandidateResult submitInput(long requestId, String item) {
        if (requestId != second)
            return CandidateNone.INSTANCE;
        if (!resolveCurrentList().contains(item))
            return CandidateNone.INSTANCE;
        // When disabled or without source pages there is no paging, so the item is returned as a
        // single result without touching items or cursor.
        if (((Boolean) enabledFlag.get()) || sourceList.isEmpty()) {
            return new CandidateFound(item);
        }

        // A cursor beyond the end would leave a gap in items, so the selection is refused.
        if (cursor > items.size()) {
            return CandidateNone.INSTANCE;
        }

        // Appending at the end advances a new page; otherwise a selection on an earlier page is
        // replaced.
        if (cursor == items.size()) {
            items.add(item);
        } else {
            items.set(cursor, item);
        }

        List lookups = AppUtils.buildJvmSignatures(
                this.currentList, this.sourceList,
                this.secondaryList, this.items,
                this.segments
        ).lookups;

        // Recomputed pages replace the old ones, and the cursor moves past the last selection,
        // e.g. two picks put it on page 2.
        expandedState = new ArrayList<>(lookups);
        cursor = items.size();
        SuggestionController.publishState(this);
        Collection result = expandedState;
        // Each page is copied so callers holding the result cannot change expandedState.
        Collection output = new ArrayList<>(CollectionUtil.sizeOrDefault(result, 10));
        Iterator it = result.iterator();
        while (it.hasNext()) {
            List e = (List) it.next();
            output.add(ListCopier.copy(e));
        }
        return new CandidatePages((ArrayList) output);
    }

    public final void updateSource(List databaseList, List key) {
        // An empty source clears all paging state yet still publishes, so listeners see the
        // emptied candidates.
        if (databaseList.isEmpty()) {
            reset();
            SuggestionController.publishState(this);
            return;
        }

        sourceList = databaseList;
        secondaryList = key;

        CandidateState dependency = (CandidateState) dataSource.get();

        if (dependency != null) {
            currentList = dependency.composingText;
        } else {
            currentList = null;
        }

        // No composing text, whether from a missing flow or a null field, is treated as the empty
        // string.
        if (currentList == null) {
            currentList = "";
        }

        segments = (List) lookup.find(currentList);
        expandedState = new ArrayList();
        // A new source discards earlier selections and pages; the cursor returns to the initial
        // candidates.
        items = new ArrayList();

        this.context = AppUtils.buildJvmSignatures(
                currentList, sourceList,
                secondaryList, EmptyList.INSTANCE,
                segments
        ).dict;

        cursor = 0;
        SuggestionController.publishState(this);
    }

    public static void publishState(SuggestionController self) {
        List candidates = self.resolveCurrentList();

        candidates = ListCopier.copy(candidates);
        // The counter rises before the state is built, so the state's version equals the id that
        // submitInput will accept.
        self.second += 1L;
        SuggestionState state = new SuggestionState(ListCopier.copy(candidates), self.second);

        self.listener.onStateChanged(self, state, true);
    }

    /**
     * Stores a copy of the given state and refreshes the attached list view.
     */
    public final void applyState(SuggestionState state, boolean scrollToTopIfChanged) {
        ClickTracker tracker = this.clickTracker;
        SuggestionState snapshot = new SuggestionState(ListCopier.copy(state.candidates), state.version);

        this.currentState = snapshot;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            tracker.refresh();
            // Scrolls only when asked and when the tracker holds at least one row.
            if (scrollToTopIfChanged && tracker.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Returns the candidates to show: the fallback list when disabled or without source,
     * the initial candidates on the first page, else the page at the cursor.
     */
    public final List resolveCurrentList() {
        // Paging applies only while the flag is off and a source exists; otherwise the fallback
        // supplier decides.
        if (!(Boolean) enabledFlag.get() && !sourceList.isEmpty()) {
            if (cursor == 0) {
                return context;
            }
            List pages;
            if (!expandedState.isEmpty()) {
                pages = expandedState;
            } else {
                pages = sourceList;
            }
            List resultList;
            // A cursor past the last page, or a null page, yields an empty list instead of
            // failing.
            if (cursor < pages.size()) {
                resultList = (List) ListCopier.getOrNull(pages, cursor);
                if (resultList != null) {
                    return resultList;
                }
            }
            resultList = EmptyList.INSTANCE;
            return resultList;
        }

        return (List) fallbackSupplier.get();
    }

    /** Drops the pages and choices of the current input, so results still pending are stale. */
    public final void cancelPending() {
        reset();
    }

    /** A row of the panel was tapped: the input state takes the spelling. */
    public final void onItemClicked(int index) {
        SuggestionState state = this.currentState;
        Object item = ListCopier.getOrNull(state.candidates, index);
        Object source = dataSource.get();
        if (item == null || !(source instanceof CandidateState)) {
            return;
        }
        CandidateEventDispatcher.dispatch(((CandidateState) source).actionDispatcher, new CandidateSelectEvent(state.version, item.toString()), null, 6);
    }
}
