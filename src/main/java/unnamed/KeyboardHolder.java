/*
 * Builds and manages the on-screen keyboard shell: it inflates the docked layout and a floating
 * variant, wires the candidate bar, the quick-tools and show-all buttons, two popups and an
 * accessibility delegate. Candidates flow from candidateSource through updateCandidates into the
 * bar adapter and the full grid, and touches on candidate buttons flow back through onTouch and
 * onLongClick. A PanelStateMachine records which overlay is active (punctuation/emoji, full grid,
 * utility or idle), and each dismiss method either exits that state or removes the panel view
 * directly. The keyboard height comes from heightOverride or the config and is applied to the
 * frame, touch layer and floating host. release() undoes the listener registrations made by the
 * constructor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.math.MathUtils;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the touch and long-click listener for candidate buttons; both callbacks map a Button
 * to its adapter position and look the entry up in candidateAdapter.items with a bounds check.
 */
public final class KeyboardHolder implements View.OnTouchListener, View.OnLongClickListener {
    public final LayoutInflater inflater;
    public final RelativeLayout keyboardLayout;
    public final LayoutMetrics layoutMetrics;
    public final KeyboardShellViewRefs keyboardViews;
    /**
     * Starts as PanelMode.NONE in the constructor.
     */
    public PanelMode mode;
    public final KeyboardLayout extra;
    public final CandidateView candidateView;
    public final PopupWindow candidatePopup;
    /**
     * Reset to the empty string by clearComposing, which also schedules gridAnimator.
     */
    public String composingText;
    public final ViewCacheHolder candidateCache;
    public final AccessibilityStateListener accessibilityListener;
    public final Handler mainHandler;
    /**
     * Posted by scheduleHeightUpdate after a 40 ms delay and removed again in release.
     */
    public final PostAction refreshRunnable;
    /**
     * Subscribed to ConfigEvent.KeyboardHeightChanged in the constructor and unsubscribed in
     * release; the two calls must stay paired or the bus keeps a reference to this holder.
     */
    public final EventDispatcher2 hideRunnable;
    public final RelativeLayout rootLayout;
    public final RecyclerView candidateRecycler;
    public final RelativeLayout panelLayout;
    public final View bottomPanel;
    public final FrameLayout keyboardFrame;
    public final FrameLayout floatingHost;
    public final int keyboardBgColor;
    /**
     * Starts as the docked quick-tools layout; it is the strip whose width animateCandidateBar
     * expands or collapses.
     */
    public RelativeLayout mainLayout;
    /**
     * Starts as the docked candidate RecyclerView; updateCandidates scrolls it back to position 0,
     * and updateKeyboardHeight adds its height to the utility panel height.
     */
    public RecyclerView mainRecycler;
    public final CandidateBarAdapter candidateAdapter;
    /**
     * Starts as the docked more-candidates layout; it is hidden when the candidate list is empty
     * and shown again after the punctuation/emoji panel closes.
     */
    public RelativeLayout candidateBarLayout;
    public final PopupWindow tooltipPopup;
    /**
     * Starts as the docked touch layer; setupAccessibilityHelper installs the accessibility
     * delegate on whatever view this holds at that moment.
     */
    public View accessibilityView;
    /**
     * Starts as the docked keyboard frame; its horizontal padding is the one-hand offset read by
     * getOneHandSide and animated by animateOneHandMode.
     */
    public FrameLayout contentFrame;
    public RelativeLayout floatingLayout;
    public FloatingViews floatingViews;
    /**
     * When true, getAnchorLayout returns the floating root and updateKeyboardHeight re-applies the
     * floating position after resizing.
     */
    public boolean floatingMode;
    public AccessibilityHelper accessibilityHelper;
    /**
     * Posted by clearComposing and removed in release.
     */
    public final PostAction gridAnimator;
    public UtilityOverlay utilityOverlay;
    public ViewCompatUtilHolder unusedHolder;
    /**
     * Non-null while the punctuation/emoji panel is considered open; hidePuncEmoji does nothing
     * when it is null and clears it at the end.
     */
    public SymbolPanelController pendingPanel;
    public final PanelStateMachine stateMachine;
    /**
     * Stored by setInputSession together with pendingCallback just before the state machine moves
     * to EmojiState.
     */
    public CandidateState pendingSession;
    public KeyboardMode pendingCallback;
    public boolean initialized;
    public String lastText;
    public boolean dragging;
    public boolean resizing;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public float touchDownX;
    public float touchDownY;
    public boolean floatingPending;
    public KeyboardLayout viewAnimator;
    /**
     * May be null; every reader in this class checks for null before using it.
     */
    public CandidateState candidateSource;
    /**
     * Set by onLongClick so that onTouch can recognise the ACTION_UP that ends a long press and
     * skip the normal click for it.
     */
    public Button pressedButton;
    /**
     * When non-null, replaces the configured keyboard height in getKeyboardHeight2.
     */
    public Float heightOverride;

    /**
     * Inflates the docked layout, creates the helpers and popups, wires the listeners and sizes
     * the keyboard once. The constructor registers an accessibility listener and an EventBus
     * subscription that only release removes.
     */
    public KeyboardHolder(LayoutInflater inflater) {
        this.inflater = inflater;
        // Inflated without a parent, so the returned view is the layout's own root RelativeLayout,
        // which the cast below relies on.
        View inflate = inflater.inflate(R.layout.keyboard_layout, null);
        inflate.getClass();
        this.keyboardLayout = (RelativeLayout) inflate;
        Context context = this.keyboardLayout.getContext();
        Objects.requireNonNull(context);
        this.layoutMetrics = new LayoutMetrics(context);
        this.keyboardViews = PairFactory.bind(this.keyboardLayout);
        this.mode = PanelMode.NONE;
        this.extra = new KeyboardLayout(this.inflater);
        Context context2 = this.inflater.getContext();
        Objects.requireNonNull(context2);
        this.candidateView = new CandidateView(context2);
        // The -2 sizes are WRAP_CONTENT; the popup is neither touchable nor focusable, so it never
        // takes input away from the keys beneath it.
        this.candidatePopup = new PopupWindow(this.candidateView, -2, -2, false);
        this.candidatePopup.setTouchable(false);
        this.candidatePopup.setFocusable(false);
        this.composingText = "";
        this.candidateCache = new ViewCacheHolder();
        ViewCacheHolder viewCacheHolder = this.candidateCache;
        // Keep at most 20 cached candidate views of type 0
        ViewCacheSlot slot = viewCacheHolder.getSlot(0);
        slot.maxSize = 20;
        ArrayList arrayList = slot.views;
        // Trims views that were already cached above the new limit; for example, 23 cached views
        // lose the last 3 entries and the list ends at 20.
        while (arrayList.size() > 20) {
            arrayList.remove(arrayList.size() - 1);
        }
        this.accessibilityListener = new AccessibilityStateListener(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = new PostAction(this, 3);
        this.hideRunnable = new EventDispatcher2(1, this);
        KeyboardLayout keyboardViewHolder = this.extra;
        // Gives the layout helper a reset callback; hideFullCandidates later passes this same
        // helper to CandidateHideListener.
        keyboardViewHolder.extra = new ResetAction(this, 0);
        KeyboardShellViewRefs keyboardShellViewRefs = this.keyboardViews;
        this.rootLayout = keyboardShellViewRefs.quickToolsLayout;
        this.candidateRecycler = keyboardShellViewRefs.candidateRecyclerView;
        this.panelLayout = keyboardShellViewRefs.moreCandidatesLayout;
        this.bottomPanel = keyboardShellViewRefs.touchLayer;
        this.keyboardFrame = keyboardShellViewRefs.keyboardFrame;
        View findViewById = this.keyboardLayout.findViewById(R.id.floating_host);
        findViewById.getClass();
        this.floatingHost = (FrameLayout) findViewById;
        Context context3 = this.keyboardLayout.getContext();
        this.keyboardBgColor = context3.getResources().getColor(R.color.keyboard_bg, null);
        // The active layout and list start as the docked views, and setupCandidateList below is
        // applied to that list.
        this.mainLayout = this.rootLayout;
        this.mainRecycler = this.candidateRecycler;
        // candidateSource has not been assigned yet at this point, so the adapter receives null as
        // its source.
        this.candidateAdapter = new CandidateBarAdapter(this.candidateSource, new StateAction(this, 0), new StateAction(this, 1), R.layout.candidate_bar_item, false);
        KeyboardHolderKt.setupCandidateList(this, this.mainRecycler);
        this.candidateBarLayout = this.panelLayout;
        // 8 is View.GONE; the more-candidates layout stays hidden until updateCandidates or
        // hidePuncEmoji shows it.
        this.candidateBarLayout.setVisibility(8);
        RelativeLayout relativeLayout = this.keyboardViews.quickToolsLayout;
        // Collapses the quick-tools strip toward zero width at start-up through the same animated
        // path used elsewhere.
        animateCandidateBar(relativeLayout, false);
        // Uses getLocalizedContext so the description follows the app-level locale rather than
        // only the system locale.
        this.keyboardViews.quickToolsButton.setContentDescription(getLocalizedContext().getString(R.string.a11y_open_quick_tools));
        this.keyboardViews.quickToolsButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.keyboardViews.showAllCandidatesButton.setOnClickListener(new ButtonClickListener(this, 1));
        TextView textView = new TextView(this.inflater.getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, so with the corner radius the tooltip becomes a
        // rounded box; the padding values are raw pixels, not dp.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(textView.getResources().getColor(R.color.keyboard_bg, null));
        gradientDrawable.setCornerRadius(16.0f);
        textView.setBackground(gradientDrawable);
        textView.setTextColor(textView.getResources().getColor(R.color.button_text, null));
        textView.setTextSize(16.0f);
        textView.setPadding(24, 6, 24, 6);
        textView.setAlpha(0.8f);
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.tooltipPopup = new PopupWindow(textView, -2, -2, false);
        // Animation style 0 shows and hides the tooltip popup with no animation.
        this.tooltipPopup.setAnimationStyle(0);
        this.accessibilityView = this.bottomPanel;
        this.contentFrame = this.keyboardFrame;
        // The floating layout is inflated before the accessibility helper is set up; both run
        // before the keyboard height is applied, so updateKeyboardHeight can already reach the
        // floating host.
        this.inflateFloatingLayout();
        this.setupAccessibilityHelper();
        // "accessibility" is the accessibility system service; the instanceof check turns any
        // other result into null so registration is simply skipped.
        Object systemService = this.keyboardLayout.getContext().getSystemService("accessibility");
        AccessibilityManager manager2 = systemService instanceof AccessibilityManager ? (AccessibilityManager) systemService : null;
        if (manager2 != null) {
            manager2.addAccessibilityStateChangeListener(this.accessibilityListener);
        }
        this.candidateView.setText("");
        this.candidateView.setClickable(false);
        this.candidateView.setFocusable(false);
        // Runs while gridAnimator and stateMachine are still unassigned; updateKeyboardHeight
        // reads neither of them.
        this.updateKeyboardHeight();
        LinkedHashMap listeners = EventBus.listeners;
        EventBus.subscribe(ConfigEvent.KeyboardHeightChanged, this.hideRunnable);
        this.gridAnimator = new PostAction(this, 0);
        // The state machine receives two StateAction callbacks; the dismiss methods call its
        // exitHandler before forcing the state back to IdleState.
        this.stateMachine = new PanelStateMachine(new StateAction(this, 2), new StateAction(this, 5));
    }

    /**
     * Animates the strip's width from its current layout width to candidate_bar_height when z is
     * true, or to 0 when false, over 180 ms. A negative layout width such as MATCH_PARENT counts
     * as 0. The running animator is stored in the view tag under R.id.quick_tools_layout so the
     * next call can cancel it before starting another.
     */
    public static void animateCandidateBar(RelativeLayout relativeLayout, boolean z) {
        relativeLayout.getClass();
        ViewParent parent = relativeLayout.getParent();
        boolean z2 = parent instanceof View;
        View view = z2 ? (View) parent : null;
        // The show-all-candidates sibling is looked up through the parent; when the parent is not
        // a View, or the sibling or its RelativeLayout params are missing, the rule changes below
        // are skipped.
        View findViewById = view != null ? view.findViewById(R.id.show_all_candidates_layout) : null;
        ViewGroup.LayoutParams layoutParams2 = findViewById != null ? findViewById.getLayoutParams() : null;
        RelativeLayout.LayoutParams layoutParams3 = layoutParams2 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams2 : null;
        Resources resources = relativeLayout.getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.candidate_bar_height);
        int max = Math.max(relativeLayout.getLayoutParams().width, 0);
        int i = z ? dimensionPixelSize : 0;
        // Cancels any property animation, the stored width animator and the sibling's animation
        // first, so two calls made quickly one after another never animate the same width at once.
        relativeLayout.animate().cancel();
        Object widthAnimator = relativeLayout.getTag(R.id.quick_tools_layout);
        if (widthAnimator instanceof ValueAnimator) {
            ((ValueAnimator) widthAnimator).cancel();
        }
        if (findViewById != null) {
            ViewPropertyAnimator animate = findViewById.animate();
            if (animate != null) {
                animate.cancel();
            }
        }
        // Returns early when width and visibility already match the target (0 is VISIBLE, 8 is
        // GONE), only fixing alpha; for example, a call to show a strip that is already visible at
        // full height width just sets alpha to 1.
        if (max == i && relativeLayout.getVisibility() == (z ? 0 : 8)) {
            relativeLayout.setAlpha(z ? 1.0f : 0.0f);
            return;
        }
        if (findViewById != null && layoutParams3 != null) {
            if (z) {
                // Rule 21 is ALIGN_PARENT_END and rule 16 is START_OF, so when showing, the
                // sibling is moved from the parent's end edge to just before the quick-tools
                // strip.
                layoutParams3.removeRule(21);
                layoutParams3.addRule(16, R.id.quick_tools_layout);
            }
            findViewById.setLayoutParams(layoutParams3);
        }
        // The strip is made visible before animating in both directions; the end listener receives
        // the target width, the sibling and its params.
        relativeLayout.setVisibility(0);
        if (z && max == 0) {
            // A strip growing from zero width starts fully transparent.
            relativeLayout.setAlpha(0.0f);
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(max, i);
        ofInt.setDuration((long) 180);
        ofInt.addUpdateListener(new AnimationUpdateListener(relativeLayout, ofInt, z));
        ofInt.addListener(new AnimatorEndListener(relativeLayout, z, findViewById, layoutParams3, i));
        relativeLayout.setTag(R.id.quick_tools_layout, ofInt);
        ofInt.start();
    }

    /**
     * Tears down in order: panels and the utility overlay first, then the helper teardown, pending
     * posts, composing text and finally the accessibility and EventBus registrations added by the
     * constructor.
     */
    public final void release() {
        hideQuickTools();
        dismissFullState();
        dismissEmojiState();
        dismissUtilityState();
        UtilityOverlay utilityOverlay2 = this.utilityOverlay;
        if (utilityOverlay2 != null) {
            utilityOverlay2.dismiss();
        }
        KeyboardHolderKt.tearDown(this);
        this.keyboardLayout.removeCallbacks(this.gridAnimator);
        clearComposing();
        Object systemService = this.keyboardLayout.getContext().getSystemService("accessibility");
        AccessibilityManager manager = systemService instanceof AccessibilityManager ? (AccessibilityManager) systemService : null;
        if (manager != null) {
            manager.removeAccessibilityStateChangeListener(this.accessibilityListener);
        }
        LinkedHashMap listeners = EventBus.listeners;
        EventBus.unsubscribe(ConfigEvent.KeyboardHeightChanged, this.hideRunnable);
        this.mainHandler.removeCallbacks(this.refreshRunnable);
    }

    /**
     * When the state machine is in KeyboardEvent it runs the exit handler and resets to IdleState;
     * in any other state it dismisses the utility overlay directly.
     */
    public final void dismissUtilityState() {
        PanelStateMachine keyParamsBuilder = this.stateMachine;
        if (((KeyboardState) keyParamsBuilder.state).equals(KeyboardEvent.INSTANCE)) {
            if (((KeyboardState) keyParamsBuilder.state) == IdleState.INSTANCE) {
                return;
            }
            ((StateAction) keyParamsBuilder.exitHandler).invoke((KeyboardState) keyParamsBuilder.state);
            keyParamsBuilder.state = IdleState.INSTANCE;
            return;
        }
        UtilityOverlay utilityOverlay2 = this.utilityOverlay;
        if (utilityOverlay2 != null) {
            utilityOverlay2.dismiss();
        }
    }

    /**
     * Leaves FullState through the state machine when it is current; otherwise hides the full
     * candidate grid directly.
     */
    public final void dismissFullState() {
        PanelStateMachine keyParamsBuilder = this.stateMachine;
        if (((KeyboardState) keyParamsBuilder.state).equals(FullState.INSTANCE)) {
            if (((KeyboardState) keyParamsBuilder.state) == IdleState.INSTANCE) {
                return;
            }
            ((StateAction) keyParamsBuilder.exitHandler).invoke((KeyboardState) keyParamsBuilder.state);
            keyParamsBuilder.state = IdleState.INSTANCE;
            return;
        }
        hideFullCandidates();
    }

    /**
     * Hides the full candidate grid, preferring the one under the floating root and falling back
     * to the docked layout. When a grid exists it shrinks toward the top while the content frame
     * slides in from the bottom, and removal is handed to CandidateHideListener.
     */
    public final void hideFullCandidates() {
        FloatingViews floatingViews2 = this.floatingViews;
        View floatingRoot = floatingViews2 != null ? floatingViews2.binding.root : null;
        KeyboardLayout keyboardViewHolder = this.extra;
        FrameLayout frameLayout = this.contentFrame;
        RecyclerView recyclerView = this.mainRecycler;
        keyboardViewHolder.getClass();
        View view = this.keyboardLayout;
        view.getClass();
        frameLayout.getClass();
        recyclerView.getClass();
        View view2;
        if (floatingRoot == null || (view2 = floatingRoot.findViewById(R.id.full_candidate_grid)) == null) {
            view2 = view.findViewById(R.id.full_candidate_grid);
        }
        if (view2 == null) {
            // The level counter is bumped on every hide, even without a grid; the animated branch
            // passes the new value to CandidateHideListener along with the parent, grid and
            // restore targets.
            int i = keyboardViewHolder.level + 1;
            keyboardViewHolder.level = i;
            KeyboardLayout.resetLayoutAnimation(frameLayout, recyclerView);
        } else {
            int i2 = keyboardViewHolder.level + 1;
            keyboardViewHolder.level = i2;
            // Clears any animation still running on the grid before starting the shrink.
            view2.clearAnimation();
            KeyboardLayout.resetLayoutAnimation(frameLayout, recyclerView);
            ViewParent parent = view2.getParent();
            Animation loadAnimation = AnimationUtils.loadAnimation(view2.getContext(), R.anim.shrink_to_top);
            loadAnimation.setAnimationListener(new CandidateHideListener(i2, keyboardViewHolder, parent instanceof ViewGroup ? (ViewGroup) parent : null, view2, frameLayout, recyclerView));
            view2.startAnimation(loadAnimation);
            frameLayout.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.slide_in_bottom));
        }
        // With no grid left to animate, the content frame and list are restored right away:
        // visible, opaque and with no pending animation.
        if (getFullCandidateGrid() == null) {
            this.contentFrame.clearAnimation();
            this.contentFrame.setVisibility(0);
            this.contentFrame.setAlpha(1.0f);
            this.mainRecycler.setAlpha(1.0f);
        }
        RelativeLayout relativeLayout = this.mainLayout;
        CandidateState candidateState = this.candidateSource;
        // The quick-tools strip expands only when a candidate source exists and reports an empty
        // candidate list; a null source collapses it.
        animateCandidateBar(relativeLayout, candidateState != null && candidateState.isCandidateEmpty());
    }

    /**
     * Leaves EmojiState through the state machine when it is current; otherwise removes the
     * punctuation/emoji panel directly.
     */
    public final void dismissEmojiState() {
        PanelStateMachine keyParamsBuilder = this.stateMachine;
        if (((KeyboardState) keyParamsBuilder.state).equals(EmojiState.INSTANCE)) {
            if (((KeyboardState) keyParamsBuilder.state) == IdleState.INSTANCE) {
                return;
            }
            ((StateAction) keyParamsBuilder.exitHandler).invoke((KeyboardState) keyParamsBuilder.state);
            keyParamsBuilder.state = IdleState.INSTANCE;
            return;
        }
        hidePuncEmoji();
    }

    /**
     * Removes the punctuation/emoji panel view, restores the opacity of the content frame and
     * list, re-evaluates the quick-tools strip and shows the more-candidates layout again.
     */
    public final void hidePuncEmoji() {
        if (this.pendingPanel == null) {
            return;
        }
        FloatingViews floatingViews2 = this.floatingViews;
        View floatingRoot;
        View findViewById;
        if (floatingViews2 == null || (floatingRoot = floatingViews2.binding.root) == null
                || (findViewById = floatingRoot.findViewById(R.id.punc_emoji_panel)) == null) {
            findViewById = this.keyboardLayout.findViewById(R.id.punc_emoji_panel);
        }
        ViewParent parent = findViewById != null ? findViewById.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (findViewById != null && viewGroup != null) {
            // removeViewInLayout detaches the panel without requesting a layout pass; the later
            // visibility change triggers a new layout.
            viewGroup.removeViewInLayout(findViewById);
        }
        this.contentFrame.setAlpha(1.0f);
        this.mainRecycler.setAlpha(1.0f);
        RelativeLayout relativeLayout = this.mainLayout;
        CandidateState candidateState = this.candidateSource;
        boolean z = false;
        if (candidateState != null && candidateState.isCandidateEmpty()) {
            z = true;
        }
        animateCandidateBar(relativeLayout, z);
        this.candidateBarLayout.setVisibility(0);
        this.pendingPanel = null;
    }

    /**
     * Removes the quick-tools panel from the floating root or the docked layout and restores the
     * content frame's alpha.
     */
    public final void hideQuickTools() {
        UtilityOverlay utilityOverlay2 = this.utilityOverlay;
        // While the utility overlay has a panel up, the quick-tools panel is left in place and
        // this call does nothing.
        if (utilityOverlay2 != null && (View) utilityOverlay2.panel != null) {
            return;
        }
        FloatingViews floatingViews2 = this.floatingViews;
        View floatingRoot;
        View findViewById;
        if (floatingViews2 == null || (floatingRoot = floatingViews2.binding.root) == null
                || (findViewById = floatingRoot.findViewById(R.id.quick_tools_panel)) == null) {
            findViewById = this.keyboardLayout.findViewById(R.id.quick_tools_panel);
        }
        if (findViewById == null) {
            return;
        }
        ViewParent parent = findViewById.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(findViewById);
        }
        this.contentFrame.setAlpha(1.0f);
    }

    /**
     * Converts the dp height to pixels; unit 1 is COMPLEX_UNIT_DIP, and the cast truncates, so 250
     * dp at density 2.75 gives 687.5 and then 687 px.
     */
    public final int getKeyboardHeightPx() {
        float keyboardHeight2 = getKeyboardHeight2();
        FrameLayout frameLayout = this.contentFrame;
        Context context = frameLayout.getContext();
        context.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(1, keyboardHeight2, displayMetrics);
    }

    /**
     * Returns the height in dp: heightOverride if set, otherwise the configured height, scaled by
     * 0.8 unless the system display is portrait. For example, 250 dp stays 250 in portrait and
     * becomes 200 in landscape; a square display counts as landscape.
     */
    public final float getKeyboardHeight2() {
        float floatValue;
        Float f = this.heightOverride;
        if (f != null) {
            floatValue = f.floatValue();
        } else {
            ConfigManager.Companion.getClass();
            floatValue = ConfigHolder.getConfigManager().getKeyboardHeight();
        }
        float f2 = floatValue;
        boolean z = Resources.getSystem().getDisplayMetrics().widthPixels < Resources.getSystem().getDisplayMetrics().heightPixels;
        return z ? f2 : f2 * 0.8f;
    }

    /**
     * Looks in the floating root first and falls back to the docked layout, so with both present
     * the floating grid wins.
     */
    public final View getFullCandidateGrid() {
        View floatingRoot;
        FloatingViews floatingViews2 = this.floatingViews;
        View root = (floatingViews2 == null || (floatingRoot = floatingViews2.binding.root) == null) ? null : floatingRoot.findViewById(R.id.full_candidate_grid);
        return root != null ? root : this.keyboardLayout.findViewById(R.id.full_candidate_grid);
    }

    /**
     * Uses the floating root only when floatingMode is on and the floating views exist; otherwise
     * uses the docked layout.
     */
    public final RelativeLayout getAnchorLayout() {
        FloatingViews floatingViews2;
        RelativeLayout relativeLayout;
        if (this.floatingMode && (floatingViews2 = this.floatingViews) != null && (relativeLayout = floatingViews2.binding.root) != null) {
            return relativeLayout;
        }
        return this.keyboardLayout;
    }

    /**
     * Infers the one-hand side from the content frame's padding: more left padding pushes the keys
     * right. Equal padding, including both zero, means no one-hand mode.
     */
    public final Side getOneHandSide() {
        if (this.contentFrame.getPaddingLeft() > this.contentFrame.getPaddingRight()) {
            return Side.Right;
        } else {
            return this.contentFrame.getPaddingLeft() < this.contentFrame.getPaddingRight() ? Side.Left : Side.No;
        }
    }

    /**
     * Clears the composing text and schedules gridAnimator on the keyboard view.
     */
    public final void clearComposing() {
        this.composingText = "";
        if (KeyboardHolderKt.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // On the main thread any pending gridAnimator is removed before posting, so repeated
            // calls queue it only once.
            this.keyboardLayout.removeCallbacks(this.gridAnimator);
            this.keyboardLayout.post(this.gridAnimator);
        } else {
            // From another thread a new action is posted instead; View.post hands it to the UI
            // thread, and nothing is deduplicated here.
            this.keyboardLayout.post(new PostAction(this, 2));
        }
    }

    /**
     * Builds the floating keyboard only once, since a non-null floatingLayout makes the call
     * return early. It starts hidden, gets its own candidate list, button listeners and one touch
     * listener per drag or resize handle, is placed at the saved floating coordinates, and is then
     * attached.
     */
    public final void inflateFloatingLayout() {
        if (this.floatingLayout != null) {
            return;
        }
        // Inflated with floatingHost as the parent for layout params but not attached to it;
        // attachFloating handles attaching at the end.
        View inflate = this.inflater.inflate(R.layout.keyboard_layout_floating, this.floatingHost, false);
        inflate.getClass();
        this.floatingLayout = (RelativeLayout) inflate;
        this.floatingLayout.setVisibility(8);
        RelativeLayout relativeLayout = this.floatingLayout;
        FloatingViews floatingViews2 = null;
        if (relativeLayout != null) {
            // requireNonNull throws if the floating layout lacks the drag handle or any of the
            // three resize handles.
            floatingViews2 = new FloatingViews(PairFactory.bind(relativeLayout), Objects.requireNonNull(relativeLayout.findViewById(R.id.floating_drag_handle)), Objects.requireNonNull(relativeLayout.findViewById(R.id.resize_handle_bottom_right)), Objects.requireNonNull(relativeLayout.findViewById(R.id.resize_handle_bottom)), Objects.requireNonNull(relativeLayout.findViewById(R.id.resize_handle_right)));
        }
        this.floatingViews = floatingViews2;
        if (floatingViews2 != null) {
            KeyboardHolderKt.setupCandidateList(this, floatingViews2.binding.candidateRecyclerView);
        }
        FloatingViews floatingViews3 = this.floatingViews;
        if (floatingViews3 != null) {
            floatingViews3.binding.quickToolsButton.setContentDescription(getLocalizedContext().getString(R.string.a11y_open_quick_tools));
        }
        FloatingViews floatingViews4 = this.floatingViews;
        if (floatingViews4 != null) {
            floatingViews4.binding.quickToolsButton.setOnClickListener(new ButtonClickListener(this, 2));
        }
        FloatingViews floatingViews5 = this.floatingViews;
        if (floatingViews5 != null) {
            floatingViews5.binding.showAllCandidatesButton.setOnClickListener(new ButtonClickListener(this, 3));
        }
        FloatingViews floatingViews6 = this.floatingViews;
        if (floatingViews6 != null) {
            // The DragTouchListener integer (0 to 3) tells each handle's listener which handle it
            // serves: drag, bottom-right, bottom or right.
            floatingViews6.dragHandle.setOnTouchListener(new DragTouchListener(0, this));
        }
        FloatingViews floatingViews7 = this.floatingViews;
        if (floatingViews7 != null) {
            floatingViews7.resizeBottomRight.setOnTouchListener(new DragTouchListener(1, this));
        }
        FloatingViews floatingViews8 = this.floatingViews;
        if (floatingViews8 != null) {
            floatingViews8.resizeBottom.setOnTouchListener(new DragTouchListener(2, this));
        }
        FloatingViews floatingViews9 = this.floatingViews;
        if (floatingViews9 != null) {
            floatingViews9.resizeRight.setOnTouchListener(new DragTouchListener(3, this));
        }
        LayoutMetrics layoutMetrics = this.layoutMetrics;
        KeyboardHolderKt.applyFloatingPosition(this, layoutMetrics.floatingX, layoutMetrics.floatingY);
        KeyboardHolderKt.attachFloating(this);
    }

    /**
     * Returns a context whose resources follow the app-level locales set through
     * AppCompatDelegate. With no app locales, or blank language tags, it returns the keyboard's
     * own context unchanged.
     */
    public final Context getLocalizedContext() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        locales.getClass();
        LocaleListCompat impl = locales;
        if (impl.isEmpty()) {
            Context context = this.keyboardLayout.getContext();
            context.getClass();
            return context;
        }
        String languageTags = impl.toLanguageTags();
        languageTags.getClass();
        if (StringUtils2.isBlank(languageTags)) {
            Context context2 = this.keyboardLayout.getContext();
            context2.getClass();
            return context2;
        } else {
            // Copies the current configuration so the keyboard's own context is not modified;
            // createConfigurationContext returns a separate context.
            Configuration configuration = new Configuration(this.keyboardLayout.getContext().getResources().getConfiguration());
            // From API 24 the whole locale list is applied; older versions accept one locale, so
            // only the first is used.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocales(LocaleList.forLanguageTags(languageTags));
            } else {
                configuration.setLocale(impl.get(0));
            }
            Context context3 = this.keyboardLayout.getContext().createConfigurationContext(configuration);
            context3.getClass();
            return context3;
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        CandidateState candidateState = this.candidateSource;
        if (candidateState != null) {
            List candidates = candidateState.candidates;
            if (candidates != null && !candidates.isEmpty()) {
                view.getClass();
                Button button = (Button) view;
                this.pressedButton = button;
                PairFactory.clearPressed(button);
                CandidateState candidateState2 = this.candidateSource;
                if (candidateState2 != null) {
                    CandidateBarAdapter candidateBarAdapter = this.candidateAdapter;
                    int size = PairFactory.getPosition(button);
                    CodeTableEntry entry = size >= 0 && size < candidateBarAdapter.items.size() ? candidateBarAdapter.items.get(size) : null;
                    if (entry != null) {
                        candidateState2.onCandidateLongPress(entry);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null || view == null) {
            return false;
        }
        Button button = (Button) view;
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                // The ACTION_UP that ends a long press clears the marker and returns without
                // reporting a click.
                if (KeyboardHolderKt.areEqual(this.pressedButton, button)) {
                    this.pressedButton = null;
                    return false;
                }
                PairFactory.clearPressed(button);
                CandidateState candidateState = this.candidateSource;
                int size = PairFactory.getPosition(button);
                CodeTableEntry entry = size >= 0 && size < this.candidateAdapter.items.size() ? this.candidateAdapter.items.get(size) : null;
                if (!(candidateState == null || entry == null)) {
                    candidateState.onCandidateClick(entry);
                }
                // Returns true after a normal release even when no entry was found, so the view's
                // own click handling does not run for it.
                return true;
            } else if (action != 3) {
                return false;
            } else {
                PairFactory.clearPressed(button);
                return false;
            }
        } else {
            // On ACTION_DOWN the click is performed and the pressed look applied, but false is
            // returned so the view still sees the rest of the gesture for long-press detection.
            button.performClick();
            PairFactory.showPressed(button);
            return false;
        }
    }

    /**
     * Stores the session and callback before moving the state machine, so both are already set
     * when the transition to EmojiState runs.
     */
    public final void setInputSession(CandidateState candidateState, KeyboardMode keyboardMode) {
        candidateState.getClass();
        this.pendingSession = candidateState;
        this.pendingCallback = keyboardMode;
        this.stateMachine.moveTo(EmojiState.INSTANCE);
    }

    /**
     * Debounces height refreshes: each call cancels the pending run and restarts the 40 ms delay,
     * so a burst of calls runs the refresh once.
     */
    public final void scheduleHeightUpdate() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        this.mainHandler.postDelayed(this.refreshRunnable, 40);
    }

    /**
     * Brings the panel that belongs to the current state to the front: the punctuation/emoji
     * panel, the full grid, or the utility panel when an overlay exists. Idle has no panel; any
     * other state reaches DebugUtil.throwUnexpected and then returns.
     */
    public final void bringActivePanelToFront() {
        View view;
        KeyboardState keyboardState = (KeyboardState) this.stateMachine.state;
        boolean equals = keyboardState.equals(EmojiState.INSTANCE);
        View view2 = this.keyboardLayout;
        if (equals) {
            FloatingViews floatingViews2 = this.floatingViews;
            View floatingRoot;
            if (floatingViews2 == null || (floatingRoot = floatingViews2.binding.root) == null || (view = floatingRoot.findViewById(R.id.punc_emoji_panel)) == null) {
                view = view2.findViewById(R.id.punc_emoji_panel);
            }
        } else if (keyboardState.equals(FullState.INSTANCE)) {
            view = getFullCandidateGrid();
        } else if (!keyboardState.equals(KeyboardEvent.INSTANCE)) {
            if (keyboardState.equals(IdleState.INSTANCE)) {
                view = null;
            } else {
                DebugUtil.throwUnexpected();
                return;
            }
        } else if (this.utilityOverlay == null) {
            view = null;
        } else {
            FloatingViews floatingViews3 = this.floatingViews;
            View floatingRoot = floatingViews3 != null ? floatingViews3.binding.root : null;
            view2.getClass();
            view = floatingRoot != null ? floatingRoot.findViewById(R.id.long_press_utility_panel) : null;
            if (view == null) {
                view = view2.findViewById(R.id.long_press_utility_panel);
            }
        }
        if (view == null) {
            return;
        }
        view.bringToFront();
    }

    /**
     * Animates the content frame's left and right padding over 100 ms from their current values to
     * the targets computed here, and ResetAction 3 is handed to the end listener. With z false, or
     * a zero screen width, both targets are 0 and the full width comes back.
     */
    public final void animateOneHandMode(boolean z, boolean z2) {
        FrameLayout frameLayout = this.contentFrame;
        ConfigManager.Companion.getClass();
        float oneHandWidth = ConfigHolder.getConfigManager().getOneHandWidth();
        ResetAction action = new ResetAction(this, 3);
        LayoutMetrics layoutMetrics = this.layoutMetrics;
        layoutMetrics.getClass();
        frameLayout.getClass();
        DisplayMetrics displayMetrics = layoutMetrics.context.getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        // Target (left, right) padding: a 2% margin on one side, the rest of the free width on the other
        NameValuePair pairImpl = new NameValuePair(0, 0);
        if (z && i > 0) {
            // The configured width fraction is clamped to 0.4 to 0.9; for example, 0.95 becomes
            // 0.9.
            float g = MathUtils.clamp(oneHandWidth, 0.4f, 0.9f);
            int i2 = (int) (((float) i) * 0.02f);
            int i3 = Math.max(0, i - ((int) (((float) i) * g)) - i2);
            // Worked example: width 1080 and fraction 0.7 give a margin of 21 (1080 × 0.02 = 21.6,
            // truncated) and a free side of 1080 − 756 − 21 = 303. z2 true gives left 21 and right
            // 303, which getOneHandSide reports as Left.
            if (z2) {
                pairImpl = new NameValuePair(Integer.valueOf(i2), Integer.valueOf(i3));
            } else {
                pairImpl = new NameValuePair(Integer.valueOf(i3), Integer.valueOf(i2));
            }
        }
        int paddingLeft = frameLayout.getPaddingLeft();
        int intValue = ((Number) pairImpl.first).intValue();
        int paddingRight = frameLayout.getPaddingRight();
        int intValue2 = ((Number) pairImpl.second).intValue();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration((long) 100);
        ofFloat.addUpdateListener(new PaddingAnimatorUpdate(paddingLeft, intValue, paddingRight, intValue2, frameLayout));
        ofFloat.addListener(new PaddingAnimatorListener(action));
        ofFloat.start();
    }

    /**
     * Installs the accessibility delegate on accessibilityView and marks that view important for
     * accessibility (1 is IMPORTANT_FOR_ACCESSIBILITY_YES). It replaces any helper set earlier.
     */
    public final void setupAccessibilityHelper() {
        Log.d("KeyboardHolder", "Setting up accessibility helper");
        this.accessibilityHelper = new AccessibilityHelper(this.accessibilityView, new ResetAction(this, 2), new RowSizeProvider(22), new RowSizeProvider(23), new StateAction(this, 4));
        AccessibilityHelper helper = this.accessibilityHelper;
        ViewCompat.setAccessibilityDelegate(this.accessibilityView, helper);
        this.accessibilityView.setImportantForAccessibility(1);
    }

    /**
     * Refreshes candidate UI from candidateSource and does nothing when the source or its list is
     * null. The bar gets at most the first 20 candidates, while an open full grid gets the whole
     * list; both use the same composing text.
     */
    public final void updateCandidates() {
        CandidateState candidateState = this.candidateSource;
        if (candidateState != null) {
            List candidates = candidateState.candidates;
            if (candidates != null) {
                CandidateState candidateState2 = this.candidateSource;
                boolean z = false;
                if (candidateState2 != null && candidateState2.isCandidateEmpty()) {
                    z = true;
                }
                // An empty list hides the more-candidates layout, and the quick-tools strip
                // expands only when the source reports it is empty.
                this.candidateBarLayout.setVisibility(candidates.isEmpty() ? 8 : 0);
                animateCandidateBar(this.mainLayout, z);
                // When candidates are present, the quick-tools panel is removed so it does not
                // cover them.
                if (!z) {
                    hideQuickTools();
                }
                List candidates2 = ListCopier.take(candidates, 20);
                CandidateState candidateState3 = this.candidateSource;
                String str;
                // composingText is read before updatePagingState(), so both adapters receive the text as
                // it was before that call.
                if (candidateState3 == null || (str = candidateState3.composingText) == null) {
                    str = "";
                }
                if (candidateState3 != null) {
                    candidateState3.updatePagingState();
                }
                CandidateBarAdapter candidateBarAdapter = this.candidateAdapter;
                candidateBarAdapter.getClass();
                ModuleMap unusedMap = ModuleMap.INSTANCE;
                candidateBarAdapter.items = ImeUtils.buildBarItems(str, candidates2);
                candidateBarAdapter.notifyDataSetChanged();
                View view = getFullCandidateGrid();
                if (view != null) {
                    RecyclerView.Adapter adapter = ((RecyclerView) view.findViewById(R.id.candidates_grid)).getAdapter();
                    CandidateGridAdapter candidateGridAdapter = adapter instanceof CandidateGridAdapter ? (CandidateGridAdapter) adapter : null;
                    if (candidateGridAdapter != null) {
                        candidateGridAdapter.setCandidates(str, ImeUtils.buildBarItems(str, candidates));
                    }
                }
                // Each update returns the bar to its first item.
                this.mainRecycler.scrollToPosition(0);
            }
        }
    }

    /**
     * Converts the current dp height to pixels and applies it to the docked keyboard frame, the
     * touch layer and the floating host, then re-places the floating keyboard if that mode is on.
     */
    public final void updateKeyboardHeight() {
        boolean z = this.floatingMode;
        float keyboardHeight2 = getKeyboardHeight2();
        LayoutMetrics layoutMetrics = this.layoutMetrics;
        layoutMetrics.getClass();
        KeyboardShellViewRefs keyboardShellViewRefs = this.keyboardViews;
        keyboardShellViewRefs.getClass();
        View view = this.floatingHost;
        view.getClass();
        View view2 = keyboardShellViewRefs.keyboardFrame;
        Context context = view2.getContext();
        context.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int applyDimension = (int) TypedValue.applyDimension(1, keyboardHeight2, displayMetrics);
        // Uses the views from keyboardViews, which are the docked frame and touch layer, not
        // contentFrame.
        for (View layoutParams : (List<View>) ArrayHelper.listOf(new View[]{view2, keyboardShellViewRefs.touchLayer})) {
            ViewGroup.LayoutParams layoutParams2 = layoutParams.getLayoutParams();
            layoutParams2.height = applyDimension;
            layoutParams.setLayoutParams(layoutParams2);
        }
        ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
        layoutParams3.height = applyDimension;
        view.setLayoutParams(layoutParams3);
        if (z) {
            KeyboardHolderKt.applyFloatingPosition(this, layoutMetrics.floatingX, layoutMetrics.floatingY);
        }
        UtilityOverlay utilityOverlay2 = this.utilityOverlay;
        if (utilityOverlay2 != null) {
            int keyboardHeightPx = getKeyboardHeightPx();
            int height = this.mainRecycler.getHeight();
            View f = (View) utilityOverlay2.panel;
            if (f != null) {
                // The utility panel is sized to cover the keyboard plus the candidate list;
                // getHeight is 0 before the list has been laid out, so early calls size it to the
                // keyboard alone.
                f.getLayoutParams().height = keyboardHeightPx + height;
                f.bringToFront();
            }
        }
    }

}
