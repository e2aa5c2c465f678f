/*
 * Packs one of ten deferred actions into a Runnable: kind selects the branch in run, and payload,
 * target and context carry that branch's arguments as the types each case casts them to. Kinds
 * cover import messages, event scheduling, view-transition completion, font-provider loading,
 * error display, row binding, settings-row highlighting, a license refresh and a latched call.
 * Kind 6 finds a row's adapter position and posts a kind 7 task that flashes that row, sharing
 * highlight state through the fragment. Arguments that do not match the kind fail with
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run: 0 through 8 have their own cases, and any other value runs the
     * latched call.
     */
    public final int kind;

    /**
     * Argument slots whose types depend on kind; the generic constructor fills payload, target and
     * context from its first three parameters, in that order.
     */
    public final Object target;
    public final Object context;
    public final Object payload;
    /** Kind 1's callback, told whether the event was scheduled. */
    public ScheduleCallback scheduleCallback;

    /**
     * Builds a kind 4 task, which reports a failed extended-dictionary import to the views and to
     * the listener.
     */
    public DispatchTask(EditorViews views, Context context, ItemListener listener) {
        this.kind = 4;
        this.target = views;
        this.context = context;
        this.payload = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) this.payload;
                EditorViews views = (EditorViews) this.target;
                Context context = (Context) this.context;
                // Above 900,000 entries a separate string is chosen, and both strings receive the
                // count; for example, 1,000,000 entries takes the large-import message.
                if (list.size() > 900_000) {
                    String message = context.getString(R.string.msg_imported_entries_large, list.size());
                    views.showMessage(message);
                } else {
                    String message = context.getString(R.string.msg_imported_entries, list.size());
                    views.showMessage(message);
                }
                return;
            case 1:
                EventScheduler scheduler = (EventScheduler) this.payload;
                TransportTarget event = (TransportTarget) this.target;
                String backendName = event.backendName;
                TransportEvent transportContext = (TransportEvent) this.context;
                Logger logger = EventScheduler.logger;
                try {
                    EventBackend backend = scheduler.backendRegistry.lookup(backendName);
                    // An unregistered backend is logged; the event is dropped and the callback is
                    // told why, nothing is thrown to the caller.
                    if (backend == null) {
                        String msg = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(msg);
                        scheduleCallback.onSchedule(new IllegalArgumentException(msg));
                    } else {
                        // The backend decorates the event before a PersistEventTask stores it
                        // under the scheduler's guard, and success is reported with a null error.
                        TransportEvent encoded = ((DefaultEventBackend) backend).decorate(transportContext);
                        scheduler.guard.runGuarded(new PersistEventTask(scheduler, event, encoded, 0));
                        scheduleCallback.onSchedule(null);
                    }
                    return;

                } catch (Exception e) {
                    // Any exception from lookup, decorating or the guarded run is logged and
                    // handed to the callback instead of propagating.
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.onSchedule(e);
                    return;
                }
            case 2:
                TransitionHost host = (TransitionHost) this.payload;
                View child = (View) this.target;
                TransitionSignal transition = (TransitionSignal) this.context;
                ViewGroup container = host.container;
                // The child is released from the container's pending transition before completion
                // is signalled.
                container.endViewTransition(child);
                transition.complete();
                return;
            case 3:
                DictionaryDatabaseInitializer dictionaryDatabaseInitializer = (DictionaryDatabaseInitializer) this.payload;
                LoadCallback loadCallback = (LoadCallback) this.target;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.context;
                try {
                    Context appContext = dictionaryDatabaseInitializer.context;
                    FontProviderConfig fontRequest = MapBuilder2.loadFontProvider(appContext);
                    // Without a font provider, the RuntimeException goes to the catch below, which
                    // fails the callback.
                    if (fontRequest == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) fontRequest.loader;
                    // The pool is installed under the loader's lock before load begins, so the
                    // loader sees it when loading starts.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    MetadataLoader loader = (MetadataLoader) fontRequest.loader;
                    loader.load(new LoadCallbackAdapter(loadCallback, threadPoolExecutor));
                    return;

                } catch (Throwable e) {
                    // Any Throwable, including one thrown by load itself, is reported to the
                    // callback, and the pool is shut down.
                    loadCallback.onFailed(e);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                EditorViews variantEditor = (EditorViews) this.target;
                Context context0 = (Context) this.context;
                ItemListener callback = (ItemListener) this.payload;
                String string = context0.getString(R.string.extended_dict_import_failed);
                variantEditor.showError(string);
                // A follow-up runnable for the editor views runs on the main looper 2000 ms later,
                // while the listener learns of the failure at once through FALSE.
                new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(variantEditor, 9), 2000L);
                callback.invoke(Boolean.FALSE);
                return;
            case 5:
                LayoutBinder.bindRows((LinearLayout) this.payload, (RowSpec) this.target, (RowStyle) this.context);
                return;
            case 6:
                SettingsPageFragment queryRawEntries = (SettingsPageFragment) this.payload;
                String expectedList = (String) this.target;
                RecyclerView recyclerView = (RecyclerView) this.context;
                SettingsPageBinding binding = queryRawEntries.binding;
                // With no binding, only the scheduled flag is cleared so a later request can
                // schedule again; the pending row id is kept.
                if (binding == null) {
                    queryRawEntries.highlightScheduled = false;
                } else {
                    RecyclerView listView = binding.recyclerView;
                    Integer index = null;
                    RecyclerView.Adapter adapter = listView.getAdapter();
                    if (adapter != null) {
                        Integer found = null;
                        if (adapter instanceof RowAdapter) {
                            // A negative result means no row matched, and found stays null.
                            int pos = ((RowAdapter) adapter).findIndexByRowId(expectedList);
                            if (pos >= 0) {
                                found = pos;
                            }
                        } else if (adapter instanceof ConcatAdapter) {
                            int base = 0;
                            List adapters = ((ConcatAdapter) adapter).getAdapters();

                            // positions of nested adapters are offset by the item counts before them
                            for (Iterator positionView = Collections.unmodifiableList(adapters).iterator();
                                 positionView.hasNext(); ) {
                                RecyclerView.Adapter nested = (RecyclerView.Adapter) positionView.next();
                                if (nested instanceof RowAdapter) {
                                    int pos = ((RowAdapter) nested).findIndexByRowId(expectedList);
                                    if (pos >= 0) {
                                        // For example, if the first nested adapter holds 3 items
                                        // and the second finds the row at 1, the concatenated
                                        // position is 3 + 1 = 4.
                                        found = base + pos;
                                        break;
                                    }
                                }
                                // Reached only when no match broke the loop, so base sums the item
                                // counts of every adapter passed.
                                base += nested.getItemCount();
                            }
                        }
                        index = found;
                    }

                    // When no row is found, both highlight fields are cleared and the request is
                    // dropped.
                    if (index == null) {
                        queryRawEntries.highlightRowId = null;
                        queryRawEntries.highlightScheduled = false;
                    } else {
                        recyclerView.scrollToPosition(index);
                        // The flash runs in a posted kind 7 task after the scroll request, because
                        // the holder for index may not exist until the list lays out again. The
                        // arguments map to fragment as payload, list as target and position as
                        // context.
                        recyclerView.post(new DispatchTask(queryRawEntries, recyclerView, index, 7));
                    }
                }
                return;
            case 7:
                SettingsPageFragment fragment = (SettingsPageFragment) this.payload;
                RecyclerView view = (RecyclerView) this.target;
                Integer resultId = (Integer) this.context;
                // Cleared first, whether or not a flash follows, so a new highlight can be
                // scheduled.
                fragment.highlightScheduled = false;
                if (fragment.binding != null) {
                    // A null holder means the row is not laid out; there is no flash, but the row
                    // id is still cleared below.
                    RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(resultId);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        ValueAnimator running = fragment.animator;
                        if (running != null) {
                            // Stops an earlier flash before this one starts.
                            running.cancel();
                        }

                        int primary = fragment.requireContext().getColor(R.color.settings_primary);
                        ColorDrawable overlay = new ColorDrawable(primary);
                        overlay.setAlpha(0);
                        itemView.setForeground(overlay);
                        // Alpha rises from 0 to 110 of 255 and back to 0 over 900 ms. The update
                        // listener applies each value to the overlay, and the cleanup listener
                        // receives the view, overlay, fragment and animator.
                        ValueAnimator anim = ValueAnimator.ofInt(0, 110, 0);
                        anim.setDuration(900L);
                        anim.addUpdateListener(new AnimatorUpdateAdapter(4, overlay));
                        anim.addListener(new AnimatorCleanupListener(itemView, overlay, fragment, anim));
                        anim.start();
                        // Kept so that the next flash can cancel this one.
                        fragment.animator = anim;
                    }

                    fragment.highlightRowId = null;
                }
                return;
            case 8:
                File dir = (File) this.payload;
                LicenseFile data = (LicenseFile) this.target;
                String licenseText = (String) this.context;
                // The license file sits in the given directory under a fixed name.
                File file = new File(dir, "sideload_license.json");
                // A background refresh of the stored license with its code and e-mail.
                LicenseClient.requestLicense(file, data.code, data.email, licenseText, true);
                return;
            default:
                MutableRef result = (MutableRef) this.payload;
                Action2 action = (Action2) this.target;
                CountDownLatch latch = (CountDownLatch) this.context;
                // countDown runs even if invoke throws, so waiters are released.
                try {
                    // The action's return value is published through the shared MutableRef before
                    // the latch opens.
                    result.value = action.invoke();
                } finally {
                    latch.countDown();
                }
        }
    }

    /**
     * Builds a kind 5 task; owner is not stored, only the layout, row spec and style that
     * LayoutBinder.bindRows receives.
     */
    public DispatchTask(LayoutBinder owner, RowSpec spec, RowStyle style, LinearLayout layout) {
        this.kind = 5;
        this.payload = layout;
        this.target = spec;
        this.context = style;
    }

    /**
     * Builds a kind 1 task; the callback gets its own field because the three slots already hold
     * scheduler, target and event.
     */
    public DispatchTask(EventScheduler scheduler, TransportTarget target, ScheduleCallback callback, TransportEvent event) {
        this.kind = 1;
        this.payload = scheduler;
        this.target = target;
        this.context = event;
        this.scheduleCallback = callback;
    }

    /**
     * Generic form used by the other kinds, for example kind 7 with fragment, list and position.
     */
    public DispatchTask(Object p1, Object p2, Object p3, int kind) {
        this.kind = kind;
        this.payload = p1;
        this.target = p2;
        this.context = p3;
    }
}
