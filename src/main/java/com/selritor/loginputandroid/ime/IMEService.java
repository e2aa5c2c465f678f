/*
 * Runs the input method as an Android InputMethodService. It builds the on-screen keyboard, turns
 * physical key presses and touches into events on the CandidateState's action dispatcher, and
 * places a floating candidate window beside the text cursor. onCreate loads the engine data, the
 * pinyin databases and the clipboard history, and subscribes event-bus listeners. onStartInput
 * picks English mode and the keyboard layout for each editor, and onDestroy tears the shared state
 * down again. A session counter held as an AtomicLong is bumped whenever input starts, finishes,
 * hides or ends, and serves as the clock that input-connection work is checked against.
 */
package com.selritor.loginputandroid.ime;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppRegistry;
import unnamed.ArrayConverter;
import unnamed.SharedFlowCollectorKt;
import unnamed.AttachListener;
import unnamed.BufferUpdateTask;
import unnamed.CodeTableEntry;
import unnamed.CandidateBarAdapter;
import unnamed.CandidateClick;
import unnamed.CandidateGridAdapter;
import unnamed.CandidateState;
import unnamed.ClipboardItem;
import unnamed.ClipboardMonitor;
import unnamed.Intrinsics;
import unnamed.ConfigHolder;
import unnamed.ConfigEvent;
import unnamed.ControllerRef;
import unnamed.CursorEvent;
import unnamed.DebugLog;
import unnamed.DeferredAction;
import unnamed.EditorActionEvent;
import unnamed.EngineLoadTask;
import unnamed.PinyinLookup;
import unnamed.LicenseClient;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.CandidateEventDispatcher;
import unnamed.CoroutineLauncher;
import unnamed.InputSequenceExecutor;
import unnamed.ModuleMap;
import unnamed.ExternalTextEvent;
import unnamed.FeatureRegistry;
import unnamed.FloatingCandidateView;
import unnamed.ComposingTextTask;
import unnamed.SessionRequirement;
import unnamed.HideEvent;
import unnamed.EditorEvent;
import unnamed.ImeFlags;
import unnamed.ImeTask;
import unnamed.CaseMode;
import unnamed.NavigationBarInsetsListener;
import unnamed.KeyCodeEvent;
import unnamed.KeyMapping;
import unnamed.KeyboardController;
import unnamed.KeyboardLayout;
import unnamed.KeyboardTouchListener;
import unnamed.LayoutHelper;
import unnamed.LazyValue;
import unnamed.LifecycleHost;
import unnamed.ListenerRunnable;
import unnamed.LoadCallback;
import unnamed.LoadStatus;
import unnamed.InputConnectionFacade;
import unnamed.PasteboardHistory;
import unnamed.PasteboardState;
import unnamed.PersistenceExecutor;
import unnamed.FloatingCandidateRunnable;
import unnamed.ResetEvent;
import unnamed.RunnableTask;
import unnamed.Scheduler;
import unnamed.ServiceFunction;
import unnamed.SettingsSearchIndex;
import unnamed.SideloadTaskRouter;
import unnamed.StartCallback;
import unnamed.StartEditingEvent;
import unnamed.SuggestionController;
import unnamed.ViewChildrenCollectorKt;
import unnamed.ViewCompatHolder;
import unnamed.ViewTarget;
import unnamed.WorkerScopeHolder;

public final class IMEService extends InputMethodService implements View.OnTouchListener, View.OnKeyListener, View.OnLongClickListener {
    /**
     * Constant 0, assigned in the static initializer below.
     */
    public static final int DEFAULT_MODE;
    /**
     * Created in onCreate after the engine and databases are open. It is null before that, which
     * is why every use in this class is null-checked.
     */
    public CandidateState candidateState;
    /**
     * Stays null until refreshKeyboard runs, on the first onStartInput or after a night-mode
     * change. refreshKeyboard then replaces it with a fresh controller each time.
     */
    public KeyboardController keyboardController;
    public FloatingCandidateView floatingView;
    /**
     * Set by onKeyDown on the first key event with a non-zero key code, which also hides the
     * on-screen keyboard. Cleared by a key event whose code is 0 and by onStartInputView. While
     * set, showBuffer dismisses the buffer popup and onUpdateSelection requests cursor updates.
     */
    public boolean physicalKeyboardActive;
    /** The keyboard's key presses and commits, for the key log panel. */
    public final ViewTarget keyEvents = new ViewTarget();
    public final ControllerRef controllerRef = new ControllerRef(8);
    /**
     * Parent job of scope. onDestroy cancels it, which also cancels the event collector launched
     * from onCreate.
     */
    public final CompletableJob job = JobKt.Job((Job) null);
    /**
     * Runs on the main dispatcher, so the coroutines launched here can touch views directly.
     */
    public final CoroutineScope scope;
    /**
     * Created by ServiceFunction variant 1 on the first getInputFacade call, not in the
     * constructor.
     */
    public final LazyValue inputFacadeLazy;
    public final LazyValue touchListenerLazy;
    /**
     * Its value is the AtomicLong that the code casts and increments in onStartInput,
     * onFinishInput, onWindowHidden and onDestroy. sequenceClock wraps the same object, so each
     * increment advances the input sequence clock.
     */
    public final ControllerRef sessionCounter;
    public final ControllerRef cacheRef;
    public final SettingsSearchIndex searchIndex;
    public final LazyValue schedulerLazy;
    /**
     * Holds the input class of the previous onStartInput, or -1 before the first one.
     * updateKeyboard falls back to it when no editor is current and returns early while it is
     * still -1. onStartInput rebuilds the layout only when the class changes.
     */
    public int lastInputType;
    /**
     * Holds the night mode value from resolveNightMode that the keyboard was last built for. -1
     * never equals a real mode, so the first onStartInput always rebuilds.
     */
    public int lastLayoutMode;
    public String lastPackageName;
    /** Selected candidate index of the keyboard's bar, -1 for none. */
    public int selectedIndex = -1;
    /** Set while predictions from the text before the cursor are not wanted. */
    public boolean predictionDisabled;
    /** The context input-connection work is launched on. */
    public final kotlin.coroutines.CoroutineContext mainContext = Dispatchers.getMain();
    /** The session counter seen as the input sequence clock (payload: the same AtomicLong). */
    public final ModuleMap sequenceClock;
    /** The input sequence (a CandidateQuery) the command running on this thread belongs to. */
    public final ModuleMap threadSequence = new ModuleMap(ModuleMap.THREAD_SEQUENCE, new ThreadLocal<>());
    /** Runs input-connection work on the main thread while its input sequence is current. */
    public final InputSequenceExecutor inputExecutor;
    /** Event bus listeners subscribed in onCreate, removed again in onDestroy. */
    private ImeTask pasteboardListener;
    private ImeTask configChangedListener;

    static {
        DEFAULT_MODE = 0;
    }

    public IMEService() {
        // The order of these steps matters. sequenceClock reads sessionCounter's value and
        // inputExecutor reads sequenceClock, so the counter must exist before either of them is
        // built.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        inputFacadeLazy = new LazyValue(new ServiceFunction(this, 1));
        touchListenerLazy = new LazyValue(new ServiceFunction(this, 2));
        sessionCounter = new ControllerRef(5);
        sequenceClock = new ModuleMap(ModuleMap.SEQUENCE_CLOCK, sessionCounter.value);
        inputExecutor = new InputSequenceExecutor(sequenceClock);
        cacheRef = new ControllerRef(4);
        searchIndex = new SettingsSearchIndex(12);
        schedulerLazy = new LazyValue(new ServiceFunction(this, 3));
        lastInputType = -1;
        lastLayoutMode = -1;
        lastPackageName = "";
    }

    // Each set bit in mask replaces the matching argument with its default.
    public static void updateKeyboardWithDefaults(IMEService service, Boolean forceEnglishMode, Integer forceLayoutStore, String spaceLabel, int mask) {
        // Worked example: onStartInput passes mask 56 (8+16+32). Bits 1 and 4 are clear, so
        // resetCandidateUI and forceHideCandidateUI are false, and bit 2 is clear, so
        // forceEnglishMode passes through. Bits 8 and 16 null the layout store and the space
        // label, so the config values are used. Bit 32 is not read here, and forcePuncMode is
        // always null.
        service.updateKeyboard((mask & 1) != 0, (mask & 2) != 0 ? null : forceEnglishMode, (mask & 4) != 0,
                (mask & 8) != 0 ? null : forceLayoutStore, (mask & 16) != 0 ? null : spaceLabel, null);
    }

    /**
     * Maps the skin color setting to a Configuration night value. A setting of 1 forces day, 2
     * forces night, 3 inverts the system setting, and any other value follows the system. The
     * result is one of UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES, which refreshKeyboard masks into a
     * uiMode.
     */
    public final int resolveNightMode() {
        int skinColor = ConfigHolder.get().getSkinColor();
        boolean flag = (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES;
        // Example: with the system in night mode, setting 1 returns NO, 2 returns YES, 3 returns
        // NO and 0 returns YES.
        if (skinColor == 1) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        if (skinColor != 2) {
            if (skinColor != 3) {
                return flag ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            }
            if (flag) {
                return Configuration.UI_MODE_NIGHT_NO;
            }
            return Configuration.UI_MODE_NIGHT_YES;
        }
        return Configuration.UI_MODE_NIGHT_YES;
    }

    public final InputConnectionFacade getInputFacade() {
        return (InputConnectionFacade) inputFacadeLazy.getValue();
    }

    public final Scheduler getScheduler() {
        return (Scheduler) schedulerLazy.getValue();
    }

    /**
     * Rebuilds the key layout for the current editor and pushes the return icon, the space label
     * and optional candidate hide and reset events. Null arguments fall back to ImeFlags and
     * ConfigHolder. The method returns quietly when there is no keyboard controller, or when no
     * editor is current and none has been seen yet.
     */
    public final void updateKeyboard(boolean resetCandidateUI, Boolean forceEnglishMode, boolean forceHideCandidateUI, Integer forceLayoutStore, String spaceLabel, Boolean forcePuncMode) {
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        int inputClass;
        // TYPE_MASK_CLASS keeps only the class bits: 1 for text, 2 for number, 3 for phone and 4
        // for datetime.
        if (currentInputEditorInfo != null) {
            inputClass = currentInputEditorInfo.inputType & InputType.TYPE_MASK_CLASS;
        } else {
            if (lastInputType == -1) {
                return;
            }
            inputClass = lastInputType;
        }
        boolean englishMode = forceEnglishMode != null ? forceEnglishMode : ImeFlags.englishMode;
        int layoutStore = forceLayoutStore != null ? forceLayoutStore : ConfigHolder.get().getKeyboardLayoutStore();
        boolean puncMode;
        if (forcePuncMode != null) {
            puncMode = forcePuncMode;
        } else {
            CandidateState state = candidateState;
            puncMode = (state != null ? state.caseState : null) == CaseMode.PUNC;
        }
        // Number and phone editors always get the number board. Otherwise layout store 8 selects
        // the 9-key board and 14 selects the 14-key board, but only outside English mode, and the
        // 14-key board also not in punctuation case. Example: store 14 in PUNC case gives the
        // 26-key board.
        int layoutId = inputClass != 2 && inputClass != 3
                ? layoutStore == 8 && !englishMode ? R.layout.qwerty_board_9
                : layoutStore == 14 && !englishMode && !puncMode ? R.layout.qwerty_board_14
                : R.layout.qwerty_board_26 : R.layout.number_board;
        KeyboardController controller = keyboardController;
        if (controller == null) {
            return;
        }
        // The view is inflated without a parent. attachLayout below is what puts it into the
        // keyboard container.
        View viewInflate = controller.inflater.inflate(layoutId, null);
        if (viewInflate == null) {
            return;
        }
        KeyboardController controller2 = keyboardController;
        if (controller2 != null) {
            KeyboardLayout newLayout = new KeyboardLayout(viewInflate);
            KeyboardLayout oldLayout = controller2.keyboardLayout;
            if (oldLayout != null) {
                View oldRoot = oldLayout.rootView;
                LinkedHashMap buttonsByKey = oldLayout.buttonsByKey;
                // unregister the old layout's buttons before it is detached
                Iterator iterator = SequencesKt.sequence((Function2) ViewChildrenCollectorKt.viewAndDescendants(oldRoot)).iterator();
                // Walks the old root and all of its descendants. Only Buttons with a positive key
                // code that already has an entry in buttonsByKey are touched, so the map keeps
                // only the buttons of layouts that are still live.
                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    int keyCode = ImeFlags.keyCodeOf(view);
                    Button btn = (view instanceof Button) ? (Button) view : null;
                    if (btn == null || keyCode <= 0 || buttonsByKey.get(keyCode) == null) {
                        continue;
                    }
                    Object obj = buttonsByKey.get(keyCode);
                    // The Button array is copied into a list, the button is removed, and a new
                    // array is written back, so the stored array is replaced rather than edited in
                    // place.
                    ArrayList arrayList = new ArrayList<>(Arrays.asList((Object[]) obj));
                    arrayList.remove(btn);
                    buttonsByKey.put(keyCode, arrayList.toArray(new Button[0]));
                }
                // The old root must leave its parent before the new layout is attached, or both
                // layouts would sit in the same container.
                ViewParent parent = oldRoot.getParent();
                ViewGroup group = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(oldRoot);
                }
            }
            controller2.keyboardLayout = newLayout;
            KeyboardController.attachLayout(controller2, controller2.keyboardContainer);
            // Moving the touch area to the front after attaching keeps it above the new keys. A
            // ViewGroup hands touches to the last-drawn child first, so the touch area receives
            // them before the keys do.
            controller2.touchArea.bringToFront();
            controller2.buildKeyboardLayout();
            LayoutHelper de = controller2.layoutHelper;
            if (de != null) {
                de.scrollTo(-1, 1);
            }
        }
        KeyboardController controller3 = keyboardController;
        if (controller3 != null) {
            KeyboardLayout layout3 = controller3.keyboardLayout;
            if (layout3 != null) {
                int currentLayoutStore = forceLayoutStore != null ? forceLayoutStore : ConfigHolder.get().getKeyboardLayoutStore();
                boolean pinyinBar14Key = ConfigHolder.get().getPinyinBar14Key();
                // The pinyin selector shows for the 9-key store, and for the 14-key store only
                // when the pinyinBar14Key setting is on.
                layout3.setPinyinSelectorVisible(currentLayoutStore == 8 || currentLayoutStore == 14 && pinyinBar14Key);
            }
        }
        // HideEvent is sent before the return icon and the space label are updated. ResetEvent,
        // when requested, is sent last, after the new layout is fully set up.
        if (forceHideCandidateUI) {
            CandidateState hideState = candidateState;
            if (hideState != null) {
                CandidateEventDispatcher dispatcher = hideState.actionDispatcher;
                if (dispatcher != null) {
                    CandidateEventDispatcher.dispatch(dispatcher, HideEvent.INSTANCE, null, 6);
                }
            }
        }
        KeyboardController controller4 = keyboardController;
        if (controller4 != null) {
            KeyboardLayout layout4 = controller4.keyboardLayout;
            if (layout4 != null) {
                EditorInfo currentInputEditorInfo2 = getCurrentInputEditorInfo();
                // The mask 255 is IME_MASK_ACTION, so only the editor's action (go, search, send
                // and so on) reaches updateReturnIcons, and 0 is used when no editor is current.
                layout4.updateReturnIcons(currentInputEditorInfo2 != null ? currentInputEditorInfo2.imeOptions & 255 : 0);
            }
        }
        KeyboardController controller5 = keyboardController;
        if (controller5 != null) {
            KeyboardLayout layout5 = controller5.keyboardLayout;
            if (layout5 != null) {
                // An explicit label wins. Otherwise the English or Chinese space text from the
                // config is used, depending on the resolved English mode.
                layout5.setSpaceLabel(spaceLabel == null ? englishMode ? ConfigHolder.get().getSpaceButtonTextEn() : ConfigHolder.get().getSpaceButtonText() : spaceLabel, englishMode);
            }
        }
        CandidateState state = candidateState;
        if (state != null && resetCandidateUI) {
            CandidateEventDispatcher.dispatch(state.actionDispatcher, ResetEvent.INSTANCE, null, 6);
        }
    }

    /**
     * Replaces the keyboard controller and the floating view with new ones inflated in a context
     * that carries the skin's night mode. The previous controller is released and the old floating
     * window hidden first. The caller must then hand the new root to setInputView, as onStartInput
     * does.
     */
    public final void refreshKeyboard() {
        KeyboardController controller = keyboardController;
        if (controller != null) {
            controller.release();
        }
        FloatingCandidateView floating = floatingView;
        if (floating != null) {
            floating.hide();
        }
        Configuration configuration = new Configuration(getResources().getConfiguration());
        // Here -49 is ~48 and 48 is UI_MODE_NIGHT_MASK, so only the night bits are replaced.
        // Example: a system uiMode of 0x21 with skin color 1 becomes (0x21 & ~0x30) | 0x10 = 0x11.
        configuration.uiMode = (configuration.uiMode & -49) | (resolveNightMode() & 48);
        LayoutInflater inflaterCloneInContext = getLayoutInflater().cloneInContext(createConfigurationContext(configuration));
        KeyboardController controller2 = new KeyboardController(inflaterCloneInContext);
        controller2.candidateState = candidateState;
        controller2.holder.candidateSource = candidateState;
        // Touch and long-click on the touch area come back to this service, which passes them to
        // the lazily built KeyboardTouchListener. Its onKey returns false, so those key events are
        // not consumed here.
        controller2.touchArea.setOnTouchListener(this);
        controller2.touchArea.setOnKeyListener(this);
        controller2.touchArea.setOnLongClickListener(this);
        // The second touch area gets key and touch listeners but no long-click listener.
        View view = controller2.touchArea2;
        view.setOnKeyListener(this);
        view.setOnTouchListener(this);
        // Gives the new controller a handle back to this service.
        controller2.imeRef = new ControllerRef(13, this);
        keyboardController = controller2;
        // The floating candidate view gets its own RecycledViewPool and the same themed inflater
        // as the keyboard.
        floatingView = new FloatingCandidateView(inflaterCloneInContext, this, new RecyclerView.RecycledViewPool());
        Window window = getWindow().getWindow();
        if (window != null) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.setFlags(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        RelativeLayout rootView2 = keyboardController.rootView;
        WeakHashMap registry = ViewCompatHolder.registry;
        // Navigation bar insets are handled by this listener on the new root. onStartInputView
        // later calls requestApplyInsets so that it runs again.
        ViewCompat.setOnApplyWindowInsetsListener(rootView2, new NavigationBarInsetsListener());
        View view6 = keyboardController.rootView;
        view6.addOnAttachStateChangeListener(new AttachListener(0));
    }

    /**
     * Shows the raw input buffer in the controller's popup or dismisses it. An empty buffer, an
     * active physical keyboard or any display position other than 1 dismisses the popup. Nothing
     * happens when there is no controller.
     */
    public final void showBuffer(String buffer) {
        if (buffer.length() == 0 || physicalKeyboardActive) {
            KeyboardController controller = keyboardController;
            if (controller != null) {
                controller.dismissBuffer();
                return;
            }
        } else {
            KeyboardController controller = keyboardController;
            if (controller != null) {
                View root = controller.rootView;
                if (ConfigHolder.get().getBufferDisplayPosition() == 1 && buffer.length() != 0) {
                    root.removeCallbacks(controller.bufferRunnable);
                    // Any pending bufferRunnable has just been removed. The same text with the
                    // popup still showing needs no redraw, so the method returns early.
                    if (Intrinsics.areEqual(controller.bufferText, buffer)) {
                        PopupWindow popupWindow = controller.popup;
                        if (popupWindow != null && popupWindow.isShowing()) {
                            return;
                        }
                    }
                    controller.bufferText = buffer;
                    BufferUpdateTask updateTask = new BufferUpdateTask(controller, 6, buffer);
                    // On the main thread the popup is updated at once. From any other thread the
                    // task is posted to the root view, because views may only be touched on the
                    // main thread.
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        updateTask.run();
                        return;
                    }
                    root.post(updateTask);
                    return;
                }
                controller.dismissBuffer();
            }
        }
    }

    @Override
    public final void onBindInput() {
        super.onBindInput();
        DebugLog.log("onBindInput called!");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LifecycleHost lifecycleHost = AppRegistry.lifecycle;
        // Reads a LicenseClient field when no router is registered, so that its class initializer
        // registers the routers. Any failure from this is swallowed, so startup goes on.
        if (AppRegistry.router == null) {
            try {
                // This value is read only for its side effect of initializing the class, and it is
                // never used.
                Object init = LicenseClient.clock;
            } catch (Throwable th) {
            }
        }
        SideloadTaskRouter sideloadTaskRouter = AppRegistry.router;
        if (sideloadTaskRouter != null) {
            sideloadTaskRouter.invoke(this);
        }
        if (FeatureRegistry.current == null) {
            try {
                Object init2 = LicenseClient.clock;
            } catch (Throwable th2) {
            }
        }
        SideloadTaskRouter sideloadTaskRouter2 = FeatureRegistry.router;
        if (sideloadTaskRouter2 != null) {
            sideloadTaskRouter2.invoke(this);
        }
        ConfigManager configManager = ConfigHolder.get();
        // Starts collecting service events in scope. It runs on the main dispatcher and stops when
        // job is cancelled in onDestroy.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) SharedFlowCollectorKt.collectServiceEvents(this));
        AppRegistry.lifecycle.attach(this);
        File file = new File(getApplicationContext().getFilesDir(), "log.binlm");
        File file2 = new File(getApplicationContext().getFilesDir(), "log.vocab.bin");
        File file3 = new File(getApplicationContext().getFilesDir(), "log.pydat");
        LoadStatus[] statuses = LoadStatus.VALUES;
        String vocabPath = file2.getAbsolutePath();
        String modelPath = file.getAbsolutePath();
        String pinyinPath = file3.getAbsolutePath();
        // The engine is given three files from the app's files directory: model, vocabulary and
        // pinyin data. The LoadStatus it returns is not checked here.
        EngineLoadTask loadTask = new EngineLoadTask(vocabPath, modelPath, pinyinPath, configManager, null);
        // blocks until the engine has loaded its data files
        LoadStatus status = (LoadStatus) ArrayConverter.runBlocking(EmptyCoroutineContext.INSTANCE, loadTask);
        // Opens the databases the lookups read: user dictionary, code tables and the copied .db files.
        PinyinLookup.INSTANCE.open(this);
        // CandidateState is built only after the engine has loaded and PinyinLookup is open.
        candidateState = new CandidateState(this);
        WeakReference weakReference = ClipboardMonitor.serviceRef;
        // ClipboardMonitor reaches the service only through a WeakReference, and onDestroy clears
        // it.
        ClipboardMonitor.serviceRef = new WeakReference<>(this);
        Object systemService = getSystemService("clipboard");
        ClipboardMonitor.clipboardManager = (ClipboardManager) systemService;
        ClipboardMonitor.clipboardManager.addPrimaryClipChangedListener(ClipboardMonitor.clipListener);
        PasteboardState pasteboardState = PasteboardHistory.state;
        PasteboardHistory.context = getApplicationContext();
        PasteboardHistory.enabled = ConfigHolder.get().getPasteBoardHistory();
        // Any executor left over from an earlier service instance is shut down and dropped.
        // obtainExecutor then hands out a fresh one.
        PersistenceExecutor oldExecutor = PasteboardHistory.executor;
        if (oldExecutor != null) {
            ((ExecutorService) oldExecutor.service).shutdown();
        }
        PasteboardHistory.executor = null;
        // Each onCreate increments the static generation counter and passes the new value to load.
        long generation = PasteboardHistory.generation += 1L;
        if (PasteboardHistory.enabled) {
            PasteboardHistory.obtainExecutor().load(generation, new LoadCallback(14));
        } else {
            // With history turned off, a task is queued on the executor instead of a load. If the
            // executor has already shut down, the rejection is logged and startup goes on.
            PersistenceExecutor executor = PasteboardHistory.obtainExecutor();
            try {
                ((ExecutorService) executor.service).execute(new RunnableTask(10, executor));
            } catch (RejectedExecutionException e) {
                DebugLog.log("PasteboardHistoryPersistence: delete skipped, executor shut down");
            }
        }
        LinkedHashMap listeners = EventBus.listeners;
        ConfigEvent configChanged = ConfigEvent.ConfigChanged;
        // ClipboardMonitor's config listener is subscribed here and removed again in onDestroy.
        EventBus.subscribe(configChanged, ClipboardMonitor.configListener);
        ClipboardManager clipboardManager = ClipboardMonitor.clipboardManager;
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                ClipboardItem item = ClipboardItem.from(primaryClip);
                if (item != null) {
                    long timestamp = item.timestamp;
                    boolean timestampSupported = Build.VERSION.SDK_INT >= 26;
                    // From API level 26 a clip without a timestamp is ignored. Below that level a
                    // clip without a timestamp passes both checks and is cached.
                    if (timestamp <= 0L && timestampSupported) {
                        DebugLog.log("Paste board item has no timestamp on init, ignoring.");
                    } else {
                        // Example: a clip stamped 90000 ms ago is skipped, a clip from 30000 ms
                        // ago is cached, and a clip with timestamp 0 on API 24 is cached because
                        // the age check needs timestamp > 0.
                        long currentTimeMillis = System.currentTimeMillis();
                        // only clips copied within the last minute are picked up
                        if (timestamp > 0L && currentTimeMillis - timestamp > 60000L) {
                            DebugLog.log("Paste board item expired on init, ignoring. Timestamp: " + timestamp + ", Current: "
                                    + currentTimeMillis);
                        } else {
                            // The item is cached even when it is marked sensitive. Only its text
                            // is kept out of the pasteboard history and out of currentItem.
                            ClipboardMonitor.cache(item, currentTimeMillis);
                            if (!item.sensitive) {
                                String text = item.text;
                                if (text != null) {
                                    PasteboardHistory.add(text);
                                    ClipboardMonitor.currentItem = item;
                                }
                            }
                            DebugLog.log("Initialized paste board cache with existing content: " + item);
                            ClipboardMonitor.scheduleExpiry();
                            ClipboardMonitor.notifyChanged(item);
                        }
                    }
                }
            }
        }
        // The two listeners are kept in fields so that onDestroy can unsubscribe the same
        // instances and then null them.
        pasteboardListener = new ImeTask(this, 0);
        configChangedListener = new ImeTask(this, 1);
        EventBus.subscribe(ConfigEvent.PasteboardChanged, pasteboardListener);
        EventBus.subscribe(configChanged, configChangedListener);
    }

    @Override
    public final View onCreateInputView() {
        // The root is detached from its previous parent because a View can have only one parent,
        // and adding it again would throw. keyboardController is used without a null check, so
        // refreshKeyboard must already have run, as onStartInput arranges.
        KeyboardController controller = keyboardController;
        ViewParent parent = controller.rootView.getParent();
        ViewGroup group = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
        if (group != null) {
            KeyboardController controller2 = keyboardController;
            group.removeView(controller2.rootView);
        }
        KeyboardController controller3 = keyboardController;
        return controller3.rootView;
    }

    @Override
    public final void onDestroy() {
        // Cancelling job stops the coroutines in scope. The AtomicLong increment just below this
        // block's listener removal advances the sequence clock, so input-connection work queued
        // for an earlier sequence is no longer current.
        job.cancel(null);
        if (pasteboardListener != null) {
            EventBus.unsubscribe(ConfigEvent.PasteboardChanged, pasteboardListener);
            pasteboardListener = null;
        }
        if (configChangedListener != null) {
            EventBus.unsubscribe(ConfigEvent.ConfigChanged, configChangedListener);
            configChangedListener = null;
        }
        ((AtomicLong) sessionCounter.value).incrementAndGet();
        KeyboardController controller = keyboardController;
        if (controller != null) {
            controller.release();
        }
        FloatingCandidateView floating = floatingView;
        if (floating != null) {
            floating.hide();
        }
        CandidateState state = candidateState;
        if (state != null) {
            // The session flags are reset under the state's lock, so that code holding the same
            // lock sees all four change together.
            synchronized (state.lock) {
                state.sessionActive = false;
                state.inputStarted = false;
                state.viewStarted = false;
                state.currentSession = -1;
            }
            // The release runs as a task on the suggestion controller's own executor, and the
            // field is cleared right after queuing it.
            SuggestionController suggestionController = state.nineKeyPanel;
            if (suggestionController != null) {
                suggestionController.executor.execute(new ListenerRunnable(suggestionController, 0));
            }
            state.nineKeyPanel = null;
            CoroutineScope workerScope = ((WorkerScopeHolder) state.workerScope.getValue()).scope;
            Job scopeJob = workerScope.getCoroutineContext().get(Job.Key);
            // If the worker scope has no Job, failWithScope is called and the method returns here.
            // That return skips the database and dispatcher shutdown, super.onDestroy and the
            // clipboard teardown below.
            if (scopeJob == null) {
                ImeTask.failWithScope(workerScope, "Scope cannot be cancelled because it does not have a job: ");
                return;
            }
            scopeJob.cancel(null);
            ((AtomicBoolean) state.databaseCoordinator.shutdown).set(true);
            DebugLog.log("DatabaseCoordinator: shutdown");
            CandidateEventDispatcher dispatcher = state.actionDispatcher;
            // compareAndSet lets only the first shutdown cancel the dispatcher's pending action.
            if (((AtomicBoolean) dispatcher.shutDown).compareAndSet(false, true)) {
                ((DeferredAction) dispatcher.pendingAction).cancel();
            }
            LinkedHashMap listeners = EventBus.listeners;
            EventBus.unsubscribe(ConfigEvent.ConfigChanged, state.configListener);
        }
        super.onDestroy();
        WeakReference weakReference = ClipboardMonitor.serviceRef;
        // The pasteboard executor and the clipboard statics belong to ClipboardMonitor and
        // PasteboardHistory. They are cleared after super.onDestroy so that a later onCreate
        // starts from empty caches.
        PersistenceExecutor executor = PasteboardHistory.executor;
        if (executor != null) {
            ((ExecutorService) executor.service).shutdown();
        }
        PasteboardHistory.executor = null;
        ClipboardManager clipboardManager = ClipboardMonitor.clipboardManager;
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(ClipboardMonitor.clipListener);
        }
        // Removing the expiry callback stops scheduleExpiry's runnable from firing after the
        // service is gone.
        ClipboardMonitor.handler.removeCallbacks(ClipboardMonitor.expireRunnable);
        LinkedHashMap listeners2 = EventBus.listeners;
        EventBus.unsubscribe(ConfigEvent.ConfigChanged, ClipboardMonitor.configListener);
        ClipboardMonitor.serviceRef = null;
        ClipboardMonitor.clipboardManager = null;
        ClipboardMonitor.cachedText = null;
        ClipboardMonitor.cachedTime = 0L;
        ClipboardMonitor.cachedItem = null;
        ClipboardMonitor.currentItem = null;
    }

    @Override
    public final void onFinishInput() {
        super.onFinishInput();
        // After logging, the session counter is incremented, so input-connection work keyed to the
        // finished session stops being current.
        DebugLog.log("finish input!");
        ((AtomicLong) sessionCounter.value).incrementAndGet();
    }

    @Override
    public final void onInitializeInterface() {
        super.onInitializeInterface();
        DebugLog.log("onInitializeInterface");
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key down is logged to the key log panel before any handling.
        keyEvents.dispatch(EventType.KEY, KeyEvent.keyCodeToString(keyCode));
        // A key event with code 0 takes the else branch, which clears physicalKeyboardActive and
        // defers to super.
        if (event.getKeyCode() != 0) {
            // The first real key hides the on-screen keyboard (View.GONE is 8). onStartInputView
            // makes it visible again.
            if (!physicalKeyboardActive) {
                physicalKeyboardActive = true;
                KeyboardController controller = keyboardController;
                if (controller != null) {
                    View root = controller.rootView;
                    if (root != null) {
                        root.setVisibility(8);
                    }
                }
            }
            Map textKeys = KeyMapping.textKeys;
            // Chords with Ctrl, Alt or Meta skip all handling here and go to super.
            if (!event.isCtrlPressed() && !event.isAltPressed() && !event.isMetaPressed()) {
                // letter keys A..Z are shifted into the engine's key code range
                Integer letterCode;
                // Example: KEYCODE_A (29) becomes 100 and KEYCODE_Z (54) becomes 125. These codes
                // are used only outside English mode.
                if (29 <= keyCode && keyCode < 55) {
                    letterCode = keyCode + 71;
                } else {
                    letterCode = null;
                }
                if (letterCode != null && !ImeFlags.englishMode) {
                    CandidateState state3 = candidateState;
                    if (state3 != null) {
                        CandidateEventDispatcher dispatcher = state3.actionDispatcher;
                        if (dispatcher != null) {
                            CandidateEventDispatcher.dispatch(dispatcher, new KeyCodeEvent(letterCode), null, 6);
                            return true;
                        }
                    }
                    // A letter in Chinese mode is consumed even when there is no state or
                    // dispatcher to receive it.
                    return true;
                }
                Integer digit;
                // KEYCODE_1 (8) to KEYCODE_9 (16) become indices 0 to 8, so pressing 3 picks the
                // third candidate.
                if (8 <= keyCode && keyCode < 17) {
                    digit = keyCode - 8;
                } else {
                    digit = null;
                }
                // Digits choose candidates only while something is being composed and candidates
                // exist. Otherwise they continue to the grid and mapping checks below.
                if (digit != null) {
                    CandidateState state = candidateState;
                    if (state != null && state.hasComposition()) {
                        CandidateState state2 = candidateState;
                        if (state2 != null) {
                            Collection collection = state2.candidates;
                            if (collection != null && !collection.isEmpty()) {
                                FloatingCandidateView floating = floatingView;
                                CodeTableEntry candidate;
                                lookup:
                                {
                                    // The floating bar is used only while it is attached. If it is
                                    // not attached, or the index is past its items, the keyboard's
                                    // own candidate bar is tried.
                                    if (floating != null) {
                                        if (!floating.attached) {
                                            floating = null;
                                        }
                                        if (floating != null) {
                                            candidate = (CodeTableEntry) CollectionsKt.getOrNull(floating.candidateBarAdapter.items, digit);
                                            if (candidate != null) {
                                                break lookup;
                                            }
                                        }
                                    }
                                    KeyboardController controller2 = keyboardController;
                                    CandidateBarAdapter barAdapter;
                                    if (controller2 != null && (barAdapter = controller2.candidateBarAdapter) != null) {
                                        candidate = (CodeTableEntry) CollectionsKt.getOrNull(barAdapter.items, digit);
                                    } else {
                                        candidate = null;
                                    }
                                }
                                if (candidate != null) {
                                    CandidateState state4 = candidateState;
                                    if (state4 != null) {
                                        CandidateEventDispatcher dispatcher = state4.actionDispatcher;
                                        if (dispatcher != null) {
                                            CandidateEventDispatcher.dispatch(dispatcher, new CandidateClick(candidate), null, 6);
                                            return true;
                                        }
                                        return true;
                                    }
                                }
                                // The digit is consumed even when no candidate sits at that index.
                                return true;
                            }
                        }
                    }
                }
                KeyboardController controller3 = keyboardController;
                View root;
                View grid;
                // The full candidate grid counts as shown only when it is present under the
                // keyboard root.
                if (controller3 != null && (root = controller3.rootView) != null) {
                    grid = root.findViewById(R.id.full_candidate_grid);
                } else {
                    grid = null;
                }
                boolean gridShown = grid != null;
                FloatingCandidateView floating = floatingView;
                boolean floatingExpanded = floating != null && floating.expanded;
                keys:
                {
                    if (gridShown) {
                        // With the grid open, up (19) or escape (111) collapses it. If text is
                        // still being composed, the floating view is refreshed from
                        // candidateState.
                        if (keyCode == 19 || keyCode == 111) {
                            KeyboardController controller4 = keyboardController;
                            if (controller4 != null) {
                                controller4.collapseCandidates();
                            }
                            CandidateState state5 = candidateState;
                            if (state5 != null && state5.hasComposition()) {
                                FloatingCandidateView floating2 = floatingView;
                                if (floating2 != null) {
                                    floating2.update(candidateState);
                                    return true;
                                }
                            }
                            return true;
                        }
                        // Space, enter and down, left or right go to the grid. Any other key
                        // leaves the keys block and reaches the key mappings below.
                        if (keyCode != 62 && keyCode != 66) {
                            switch (keyCode) {
                                case 20:
                                case 21:
                                case 22:
                                    break;
                                default:
                                    break keys;
                            }
                        }
                        // space acts as enter inside the candidate grid
                        if (grid.dispatchKeyEvent(keyCode == 62
                                ? new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), 66,
                                event.getRepeatCount(), event.getMetaState(), event.getDeviceId(), event.getScanCode(),
                                event.getFlags()) : event)) {
                            return true;
                        }
                    } else {
                        // In the expanded floating grid, up and down move a page at a time, left
                        // and right move one step, and escape closes the grid. Space and enter
                        // commit the highlighted item. These keys are always consumed, and every
                        // other key reaches the mappings.
                        if (floatingExpanded) {
                            if (keyCode != 62 && keyCode != 66) {
                                if (keyCode != 111) {
                                    switch (keyCode) {
                                        case 19:
                                            break;
                                        case 20:
                                            if (floating != null) {
                                                floating.scrollGridByPage(1);
                                                return true;
                                            }
                                            return true;
                                        case 21:
                                            if (floating != null) {
                                                floating.scrollGrid(-1);
                                                return true;
                                            }
                                            return true;
                                        case 22:
                                            if (floating != null) {
                                                floating.scrollGrid(1);
                                                return true;
                                            }
                                            return true;
                                        default:
                                            break keys;
                                    }
                                }
                                // This point is reached only for escape and up, so any key other
                                // than 111 here is up, which pages back.
                                if (keyCode == 111) {
                                    if (floating != null) {
                                        floating.hideExpanded();
                                        return true;
                                    }
                                    return true;
                                }
                                if (floating != null) {
                                    floating.scrollGridByPage(-1);
                                    return true;
                                }
                                return true;
                            }
                            // A selectedIndex below 0 means nothing is highlighted. Space or enter
                            // is then consumed without committing anything.
                            CodeTableEntry selected;
                            if (floating != null) {
                                CandidateGridAdapter gridAdapter = floating.candidateGridAdapter;
                                int selectedIndex = gridAdapter.selectedIndex;
                                if (selectedIndex >= 0) {
                                    selected = (CodeTableEntry) CollectionsKt.getOrNull(gridAdapter.items, selectedIndex);
                                } else {
                                    selected = null;
                                }
                            } else {
                                selected = null;
                            }
                            // The expanded grid is closed before the click is dispatched.
                            if (selected != null) {
                                FloatingCandidateView floating9 = floatingView;
                                if (floating9 != null) {
                                    floating9.hideExpanded();
                                }
                                CandidateState state6 = candidateState;
                                if (state6 != null) {
                                    CandidateEventDispatcher dispatcher = state6.actionDispatcher;
                                    if (dispatcher != null) {
                                        CandidateEventDispatcher.dispatch(dispatcher, new CandidateClick(selected), null, 6);
                                        return true;
                                    }
                                    return true;
                                }
                            }
                            return true;
                        }
                        // Only while a physical keyboard is in use and the floating bar is
                        // attached do space, enter, down, left and right act on that bar.
                        if (physicalKeyboardActive && floating != null && floating.attached) {
                            // The bar's highlight is cleared before the candidate is committed.
                            // Space and enter are consumed even when nothing is highlighted.
                            if (keyCode == 62 || keyCode == 66) {
                                CandidateBarAdapter barAdapter = floating.candidateBarAdapter;
                                int selectedIndex = barAdapter.selectedIndex;
                                CodeTableEntry selected;
                                if (selectedIndex < 0) {
                                    selected = null;
                                } else {
                                    selected = (CodeTableEntry) CollectionsKt.getOrNull(barAdapter.items, selectedIndex);
                                }
                                if (selected != null) {
                                    FloatingCandidateView floating10 = floatingView;
                                    if (floating10 != null) {
                                        floating10.candidateBarAdapter.select(-1);
                                    }
                                    CandidateState state7 = candidateState;
                                    if (state7 != null) {
                                        CandidateEventDispatcher dispatcher = state7.actionDispatcher;
                                        if (dispatcher != null) {
                                            CandidateEventDispatcher.dispatch(dispatcher, new CandidateClick(selected), null, 6);
                                            return true;
                                        }
                                        return true;
                                    }
                                }
                                return true;
                            }
                            switch (keyCode) {
                                // Down opens the expanded grid with its first item highlighted,
                                // unless the grid is empty. The window is shown if it is detached
                                // and repositioned if it is attached. Up is not handled here.
                                case 20: {
                                    CandidateGridAdapter gridAdapter = floating.candidateGridAdapter;
                                    if (gridAdapter.size() == 0) {
                                        return true;
                                    }
                                    floating.expanded = true;
                                    floating.candidateBarAdapter.select(-1);
                                    gridAdapter.select(0);
                                    floating.setExpandedVisible(true);
                                    if (!floating.attached) {
                                        floating.show();
                                    } else {
                                        floating.reposition();
                                    }
                                    floating.rootView.post(new FloatingCandidateRunnable(floating, 0));
                                    return true;
                                }
                                // Left and right move the highlight on the bar.
                                case 21:
                                    floating.scrollBar(-1);
                                    return true;
                                case 22:
                                    floating.scrollBar(1);
                                    return true;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Keys with an entry in KeyMapping are sent as their mapped engine code, in both
                // English and Chinese mode.
                Integer mappedCode = KeyMapping.lookup(keyCode);
                if (mappedCode != null) {
                    CandidateState state8 = candidateState;
                    if (state8 != null) {
                        CandidateEventDispatcher dispatcher = state8.actionDispatcher;
                        if (dispatcher != null) {
                            CandidateEventDispatcher.dispatch(dispatcher, new KeyCodeEvent(mappedCode), null, 6);
                            return true;
                        }
                    }
                    return true;
                }
                // Escape with nothing being composed closes the keyboard window. While composing
                // it sends CursorEvent instead.
                if (keyCode == 111) {
                    CandidateState state9 = candidateState;
                    if (state9 == null || !state9.hasComposition()) {
                        requestHideSelf(0);
                        return true;
                    }
                    CandidateState state10 = candidateState;
                    if (state10 != null) {
                        CandidateEventDispatcher dispatcher = state10.actionDispatcher;
                        if (dispatcher != null) {
                            CandidateEventDispatcher.dispatch(dispatcher, CursorEvent.INSTANCE, null, 6);
                            return true;
                        }
                    }
                    return true;
                }
                boolean englishMode = ImeFlags.englishMode;
                // Left or right shift (59 and 60) in Chinese mode sends engine code 2.
                if (!englishMode && (keyCode == 59 || keyCode == 60)) {
                    CandidateState state11 = candidateState;
                    if (state11 != null) {
                        CandidateEventDispatcher dispatcher = state11.actionDispatcher;
                        if (dispatcher != null) {
                            CandidateEventDispatcher.dispatch(dispatcher, new KeyCodeEvent(2), null, 6);
                            return true;
                        }
                    }
                    return true;
                }
                // In Chinese mode with nothing being composed, keys listed in textKeys are sent as
                // literal text.
                if (!englishMode) {
                    CandidateState state1 = candidateState;
                    if (state1 != null && !state1.hasComposition()) {
                        String str = (String) KeyMapping.textKeys.get(keyCode);
                        if (str != null) {
                            CandidateState state12 = candidateState;
                            if (state12 != null) {
                                CandidateEventDispatcher dispatcher = state12.actionDispatcher;
                                if (dispatcher != null) {
                                    CandidateEventDispatcher.dispatch(dispatcher, new ExternalTextEvent(str), null, 6);
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        } else {
            // A code-0 event marks the physical keyboard as no longer in use.
            physicalKeyboardActive = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() != 0) {
            KeyboardController controller = keyboardController;
            View root;
            View grid;
            if (controller != null && (root = controller.rootView) != null) {
                grid = root.findViewById(R.id.full_candidate_grid);
            } else {
                grid = null;
            }
            boolean gridShown = grid != null;
            FloatingCandidateView floating = floatingView;
            boolean floatingExpanded = floating != null && floating.expanded;
            // While the grid or the expanded floating view is open, space, enter, escape and all
            // four arrows are consumed.
            if (gridShown) {
                if (keyCode == 62 || keyCode == 66 || keyCode == 111) {
                    return true;
                }
                switch (keyCode) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    default:
                        break;
                }
            } else if (floatingExpanded) {
                if (keyCode == 62 || keyCode == 66 || keyCode == 111) {
                    return true;
                }
                switch (keyCode) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    default:
                        break;
                }
            } else if (physicalKeyboardActive && floating != null && floating.attached) {
                if (keyCode == 62 || keyCode == 66) {
                    return true;
                }
                switch (keyCode) {
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    default:
                        break;
                }
            }
            Map textKeys = KeyMapping.textKeys;
            if (!event.isCtrlPressed() && !event.isAltPressed() && !event.isMetaPressed()) {
                // Letter keys in Chinese mode and escape are consumed on key up whenever no
                // modifier is held.
                if ((29 <= keyCode && keyCode < 55 ? Integer.valueOf(keyCode + 71) : null) != null && !ImeFlags.englishMode || keyCode == 111) {
                    return true;
                }
                boolean englishMode = ImeFlags.englishMode;
                if (!englishMode && (keyCode == 59 || keyCode == 60)) {
                    return true;
                }
                if (!englishMode) {
                    CandidateState state = candidateState;
                    if (state != null && !state.hasComposition() && KeyMapping.textKeys.containsKey(keyCode)) {
                        return true;
                    }
                }
                // Digits 1 to 9 are consumed on key up while text is being composed.
                if ((8 <= keyCode && keyCode < 17 ? Integer.valueOf(keyCode - 8) : null) != null) {
                    CandidateState state = candidateState;
                    if (state != null && state.hasComposition()) {
                        return true;
                    }
                }
                if (KeyMapping.lookup(keyCode) != null) {
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onLongClick(View v) {
        return ((KeyboardTouchListener) touchListenerLazy.getValue()).onLongClick(v);
    }

    @Override
    public final void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        ((AtomicLong) sessionCounter.value).incrementAndGet();
        // nightModeChanged is taken before lastLayoutMode is overwritten below, so the layout
        // check further down still sees the change.
        int nightMode = resolveNightMode();
        boolean nightModeChanged = lastLayoutMode != nightMode;
        // The first start or a new night mode rebuilds the controller and the input view. This is
        // also how the first keyboardController is created.
        if (keyboardController == null || lastLayoutMode != nightMode) {
            refreshKeyboard();
            setInputView(onCreateInputView());
            lastLayoutMode = nightMode;
        }
        // attribute may be null. The class and variation then count as 0.
        int inputClass = attribute != null ? attribute.inputType & InputType.TYPE_MASK_CLASS : 0;
        int variation = attribute != null ? attribute.inputType & InputType.TYPE_MASK_VARIATION : 0;
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        String str = currentInputEditorInfo != null ? currentInputEditorInfo.packageName : null;
        if (str == null) {
            str = "";
        }
        boolean englishMode;
        // English mode is re-evaluated unless the same app is still in English mode
        if (!Intrinsics.areEqual(lastPackageName, str) || !(englishMode = ImeFlags.englishMode)) {
            lastPackageName = str;
            // text and number password fields
            boolean passwordField = variation == 128 && inputClass == 1 || variation == 16 && inputClass == 2;
            boolean persistedEnMode = ConfigHolder.get().getPersistedEnMode();
            boolean loadCurrentEnglishMode = ConfigHolder.get().loadCurrentEnglishMode();
            englishMode = passwordField || persistedEnMode && loadCurrentEnglishMode;
        }
        ImeFlags.englishMode = englishMode;
        String spaceButtonTextEn = ConfigHolder.get().getSpaceButtonTextEn();
        String spaceButtonText = ConfigHolder.get().getSpaceButtonText();
        String str2 = englishMode ? spaceButtonTextEn : spaceButtonText;
        // The layout is rebuilt only when the input class or the night mode changed. A new editor
        // of the same class keeps its layout.
        if (lastInputType != inputClass || nightModeChanged) {
            updateKeyboardWithDefaults(this, englishMode, null, null, 56);
        }
        lastInputType = inputClass;
        lastLayoutMode = nightMode;
        // Number and phone classes mark the session as numeric for the start event.
        boolean numericInput = inputClass == 2 || inputClass == 3;
        // A new sequence number is taken from the scheduler and handed to StartCallback along with
        // the start event.
        long sequence = getScheduler().nextSequence();
        CandidateState state = candidateState;
        if (state != null) {
            CandidateEventDispatcher dispatcher = state.actionDispatcher;
            if (dispatcher != null) {
                StartEditingEvent startEvent = new StartEditingEvent(englishMode, numericInput);
                StartCallback callback = new StartCallback(this, sequence);
                // ALWAYS_HANDLE is passed as the session requirement for the start event.
                dispatcher.dispatch(startEvent, SessionRequirement.ALWAYS_HANDLE, callback);
            }
        }
        KeyboardController controller2 = keyboardController;
        if (controller2 != null) {
            KeyboardLayout layout = controller2.keyboardLayout;
            if (layout != null) {
                layout.updateReturnIcons(attribute != null ? attribute.imeOptions & 255 : 0);
            }
        }
        KeyboardController controller3 = keyboardController;
        if (controller3 != null) {
            KeyboardLayout layout2 = controller3.keyboardLayout;
            if (layout2 != null) {
                layout2.setSpaceLabel(str2, englishMode);
            }
        }
        DebugLog.log("Current input app bundle id / pkg id: " + str + ", restarting: " + restarting);
        String inputTypeDescription;
        if (attribute != null) {
            ArrayList<String> list = new ArrayList<>();
            int typeClass = attribute.inputType & InputType.TYPE_MASK_CLASS;
            if (typeClass != 1) {
                if (typeClass != 2) {
                    if (typeClass != 3) {
                        if (typeClass != 4) {
                            list.add("TYPE_NULL");
                        } else {
                            list.add("TYPE_CLASS_DATETIME");
                        }
                    } else {
                        list.add("TYPE_CLASS_PHONE");
                    }
                } else {
                    list.add("TYPE_CLASS_NUMBER");
                }
            } else {
                list.add("TYPE_CLASS_TEXT");
            }
            switch (attribute.inputType & InputType.TYPE_MASK_VARIATION) {
                case 16:
                    list.add("TYPE_TEXT_VARIATION_URI");
                    break;
                case 32:
                    list.add("TYPE_TEXT_VARIATION_EMAIL_ADDRESS");
                    break;
                case 48:
                    list.add("TYPE_TEXT_VARIATION_EMAIL_SUBJECT");
                    break;
                case 64:
                    list.add("TYPE_TEXT_VARIATION_SHORT_MESSAGE");
                    break;
                case 80:
                    list.add("TYPE_TEXT_VARIATION_LONG_MESSAGE");
                    break;
                case 96:
                    list.add("TYPE_TEXT_VARIATION_PERSON_NAME");
                    break;
                case 112:
                    list.add("TYPE_TEXT_VARIATION_POSTAL_ADDRESS");
                    break;
                case 128:
                    list.add("TYPE_TEXT_VARIATION_PASSWORD");
                    break;
                case 144:
                    list.add("TYPE_TEXT_VARIATION_VISIBLE_PASSWORD");
                    break;
                case 160:
                    list.add("TYPE_TEXT_VARIATION_WEB_EDIT_TEXT");
                    break;
                case 176:
                    list.add("TYPE_TEXT_VARIATION_FILTER");
                    break;
                case 192:
                    list.add("TYPE_TEXT_VARIATION_PHONETIC");
                    break;
                case 208:
                    list.add("TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS");
                    break;
                case 224:
                    list.add("TYPE_TEXT_VARIATION_WEB_PASSWORD");
                    break;
                default:
                    break;
            }
            // 0x1000 is TYPE_TEXT_FLAG_CAP_CHARACTERS. No other input type flags are decoded for
            // the log.
            if ((attribute.inputType & 0x1000) != 0) {
                list.add("TYPE_TEXT_FLAG_CAP_CHARACTERS");
            }
            inputTypeDescription = String.join(", ", list);
        } else {
            inputTypeDescription = null;
        }
        DebugLog.log("keyboard input type: " + inputTypeDescription);
        String imeOptionsDescription = null;
        if (attribute != null) {
            int imeOptions = attribute.imeOptions;
            ArrayList<String> list = new ArrayList<>();
            // The low byte is IME_MASK_ACTION. Values above 7 add no action name to the log.
            switch (imeOptions & 255) {
                case 0:
                    list.add("IME_ACTION_UNSPECIFIED");
                    break;
                case 1:
                    list.add("IME_ACTION_NONE");
                    break;
                case 2:
                    list.add("IME_ACTION_GO");
                    break;
                case 3:
                    list.add("IME_ACTION_SEARCH");
                    break;
                case 4:
                    list.add("IME_ACTION_SEND");
                    break;
                case 5:
                    list.add("IME_ACTION_NEXT");
                    break;
                case 6:
                    list.add("IME_ACTION_DONE");
                    break;
                case 7:
                    list.add("IME_ACTION_PREVIOUS");
                    break;
                default:
                    break;
            }
            if ((imeOptions & EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0) {
                list.add("IME_FLAG_NO_PERSONALIZED_LEARNING");
            }
            if ((imeOptions & EditorInfo.IME_FLAG_NO_FULLSCREEN) != 0) {
                list.add("IME_FLAG_NO_FULLSCREEN");
            }
            if ((imeOptions & 67108864) != 0) {
                list.add("IME_FLAG_NAVIGATE_PREVIOUS");
            }
            if ((134217728 & imeOptions) != 0) {
                list.add("IME_FLAG_NAVIGATE_NEXT");
            }
            if ((268435456 & imeOptions) != 0) {
                list.add("IME_FLAG_NO_EXTRACT_UI");
            }
            if ((536870912 & imeOptions) != 0) {
                list.add("IME_FLAG_NO_ACCESSORY_ACTION");
            }
            if ((1073741824 & imeOptions) != 0) {
                list.add("IME_FLAG_NO_ENTER_ACTION");
            }
            if ((imeOptions & Integer.MIN_VALUE) != 0) {
                list.add("IME_FLAG_FORCE_ASCII");
            }
            imeOptionsDescription = String.join(", ", list);
        }
        DebugLog.log("keyboard ime options: " + imeOptionsDescription);
    }

    @Override
    public final void onStartInputView(EditorInfo info, boolean restarting) {
        View view;
        super.onStartInputView(info, restarting);
        physicalKeyboardActive = false;
        KeyboardController controller = keyboardController;
        if (controller != null && (view = controller.rootView) != null) {
            view.setVisibility(0);
        }
        KeyboardController controller2 = keyboardController;
        if (controller2 != null) {
            View rootView = controller2.rootView;
            // Insets are requested only when the controller's views are set.
            if (rootView != null && controller2 != null && controller2.views != null) {
                WeakHashMap registry = ViewCompatHolder.registry;
                rootView.requestApplyInsets();
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return ((KeyboardTouchListener) touchListenerLazy.getValue()).onTouch(v, event);
    }

    @Override
    public final void onUpdateCursorAnchorInfo(CursorAnchorInfo cursorAnchorInfo) {
        super.onUpdateCursorAnchorInfo(cursorAnchorInfo);
        FloatingCandidateView floating = floatingView;
        if (floating != null) {
            Matrix matrix = cursorAnchorInfo.getMatrix();
            RectF rectF = new RectF();
            float insertionMarkerHorizontal = cursorAnchorInfo.getInsertionMarkerHorizontal();
            float insertionMarkerTop = cursorAnchorInfo.getInsertionMarkerTop();
            float insertionMarkerBottom = cursorAnchorInfo.getInsertionMarkerBottom();
            // The insertion marker is used when all three of its values are set. Otherwise the
            // bounds of the character before the cursor are used, or of character 0 when the
            // cursor is at 0. A negative selection start or missing bounds leaves the anchor
            // unchanged.
            if (!Float.isNaN(insertionMarkerHorizontal) && !Float.isNaN(insertionMarkerTop) && !Float.isNaN(insertionMarkerBottom)) {
                rectF.set(insertionMarkerHorizontal, insertionMarkerTop, insertionMarkerHorizontal, insertionMarkerBottom);
            } else {
                // fall back to the bounds of the character before the cursor
                int selectionStart = cursorAnchorInfo.getSelectionStart();
                if (selectionStart < 0) {
                    return;
                }
                RectF characterBounds = cursorAnchorInfo.getCharacterBounds(Math.max(0, selectionStart - 1));
                if (characterBounds == null) {
                    return;
                } else {
                    rectF.set(characterBounds);
                }
            }
            // getMatrix maps from the editor's local coordinates to screen coordinates, and
            // roundOut expands the rect to whole pixels.
            matrix.mapRect(rectF);
            Rect rect = new Rect();
            rectF.roundOut(rect);
            // An insertion marker has zero width. Example: x = 120 with top 40 and bottom 80
            // rounds to left = right = 120, so right becomes 121 and the anchor is 1 px wide.
            if (rect.left == rect.right) {
                rect.right++;
            }
            floating.m_anchorRect = rect;
            if (floating.attached) {
                floating.reposition();
            }
        }
    }

    @Override
    public final void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // Only while a physical keyboard is in use and text is being composed is a cursor update
        // asked for. This keeps the floating window following the cursor as the selection moves.
        if (physicalKeyboardActive) {
            CandidateState state = candidateState;
            if (state == null || !state.hasComposition()) {
                return;
            }
            InputConnection currentInputConnection = getCurrentInputConnection();
            if (currentInputConnection != null) {
                // The value 1 is CURSOR_UPDATE_IMMEDIATE, which asks for a single CursorAnchorInfo
                // now, delivered to onUpdateCursorAnchorInfo.
                currentInputConnection.requestCursorUpdates(1);
            }
        }
    }

    @Override
    public final void onWindowHidden() {
        super.onWindowHidden();
        KeyboardController controller = keyboardController;
        if (controller != null) {
            controller.closePanels();
            controller.collapseCandidates();
            controller.resetKeys();
            controller.clearPreview();
        }
        // The ServiceFunction variant 0 callback is built only on API level 24 and up, and runs
        // after the counter is bumped.
        ServiceFunction callback = Build.VERSION.SDK_INT >= 24 ? new ServiceFunction(this, 0) : null;
        InputConnectionFacade facade = getInputFacade();
        long currentSequence = facade.getCurrentSequence();
        // The composing text is set to the empty string under the sequence that is current at
        // launch. The work is launched before the counter below is incremented.
        CoroutineLauncher.launchKeyed(facade.scope, facade.service.mainContext, currentSequence, new ComposingTextTask(facade, currentSequence, facade, ""));
        CandidateState state = candidateState;
        if (state != null) {
            CandidateEventDispatcher dispatcher = state.actionDispatcher;
            if (dispatcher != null) {
                // After dispatching WINDOW_HIDDEN, the session counter is incremented, so later
                // input-connection work keyed to this sequence is no longer current.
                CandidateEventDispatcher.dispatch(dispatcher, new EditorActionEvent(EditorEvent.WINDOW_HIDDEN), null, 4);
            }
        }
        ((AtomicLong) sessionCounter.value).incrementAndGet();
        if (callback != null) {
            callback.invoke();
        }
        FloatingCandidateView floating = floatingView;
        if (floating != null) {
            floating.hide();
        }
    }

    @Override
    public final void onWindowShown() {
        super.onWindowShown();
        KeyboardController controller = keyboardController;
        if (controller != null) {
            View root = controller.rootView;
            if (root != null) {
                root.post(new RunnableTask(13, this));
            }
        }
    }
}
