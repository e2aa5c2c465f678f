/*
 * Runs one of two callbacks, chosen by the kind fixed at construction, and reads the three stored
 * objects differently for each kind. Kind 0 registers a lifecycle observer on a fragment's view
 * lifecycle unless the hub already has a pending entry for that fragment. Every other kind copies
 * a boolean array into a ConfigEditBatch, writing one entry for each recognised Select option.
 * Both branches return kotlin.Unit, so callers get no value back.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.ArrayList;

/**
 * Two listeners in one class: kind 0 attaches an observer to a fragment's
 * view lifecycle, any other kind binds Select options to ConfigManager toggles.
 */
public final class SettingsBinder implements ItemListener {

    public final int kind;
    public final Object payload,
        context,
        extra;

    public SettingsBinder(final Object payload, final Object context, final Object extra,
                          int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object par) {
        switch (kind) {
            case 0 -> {
                // region
                final FragmentObserverHub PropCfg2 = (FragmentObserverHub) payload;
                final BaseFragment ComposeElement = (BaseFragment) context;
                final NavBackStackEntry SettingsScope = (NavBackStackEntry) extra;
                final LifecycleOwner obState = (LifecycleOwner) par;
                // Kind 0 casts payload to FragmentObserverHub, context to BaseFragment, extra to
                // NavBackStackEntry and the argument to LifecycleOwner; other pairings fail the cast.
                ArrayList subscribers = PropCfg2.pending;
                // Skip fragments that already have a pending entry.
                boolean usesIntercept = false;
                // An empty pending list skips the scan, so the flag stays false and registration
                // can go ahead.
                if (!subscribers.isEmpty()) {
                    for (Object entry : subscribers) {
                        // An entry matches when bw0.c accepts its first element and the fragment's
                        // tag; the first match ends the scan.
                        if (bw0.c(((NameValuePair) entry).first, ComposeElement.getTag())) {
                            usesIntercept = true;
                            break;
                        }
                    }
                }
                // The argument is only checked for null. The observer goes onto the fragment's own
                // view lifecycle, and only once that lifecycle has reached CREATED or later;
                // otherwise nothing is added.
                if (obState != null && !usesIntercept) {
                    final LifecycleOwner host = ComposeElement.getViewLifecycleOwner();
                    final Lifecycle ob = host.getLifecycle();
                    if (ob.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The factory receives the back stack entry, and its result must be a
                        // LifecycleObserver or the cast fails.
                        ob.addObserver((LifecycleObserver) PropCfg2.observerFactory.invoke(SettingsScope));
                    }
                }
                return kotlin.Unit.INSTANCE;
                // endregion
            }
            default -> {
                // region
                final SettingsRow.Select PropCfg = (SettingsRow.Select) payload;
                final boolean[] states = (boolean[]) context;
                final ConfigManager settings = (ConfigManager) extra;
                final ConfigEditBatch sink = (ConfigEditBatch) par;
                // Dereferences the batch, so a null argument fails with NullPointerException
                // before any option is read.
                sink.getClass();

                int idx_widen = 0;
                for (var option : PropCfg.getOptions()) {
                    int idx = idx_widen++;
                    // The counter only goes negative after wrapping past Integer.MAX_VALUE. That
                    // case goes to ArrayHelper.throwIndexOverflow, and the trailing throw null
                    // makes the branch end in a throw either way.
                    if (idx < 0) {
                        ArrayHelper.throwIndexOverflow();
                        throw null;
                    }
                    var opt = (SettingsRow.Select.Option) option;
                    // Options and states pair up by position, and options past the end of the
                    // array are skipped. For options [f2h, x, c2ch] and states [true, false], f2h
                    // gets true, x matches no case, and c2ch at index 2 is skipped.
                    if (idx >= states.length)
                        continue;

                    // Each recognised value builds a property object bound to settings, named by
                    // that value with a matching getter signature, and stores the option's state
                    // under it; any other value leaves the batch unchanged.
                    switch (opt.getValue()) {
                        case "f2h" -> sink.put(new F2hProperty(settings, ConfigManager.class, "f2h", "getF2h()Z", 0), states[idx]);

                        case "l2n" -> sink.put(new L2nProperty(settings, ConfigManager.class, "l2n", "getL2n()Z", 0), states[idx]);

                        case "r2l" -> sink.put(new R2lProperty(settings, ConfigManager.class, "r2l", "getR2l()Z", 0), states[idx]);

                        case "in2ing" -> sink.put(new In2IngProperty(settings, ConfigManager.class, "in2ing", "getIn2ing()Z", 0), states[idx]);

                        case "en2eng" -> sink.put(new En2EngProperty(settings, ConfigManager.class, "en2eng", "getEn2eng()Z", 0), states[idx]);

                        case "on2ong" -> sink.put(new On2OngProperty(settings, ConfigManager.class, "on2ong", "getOn2ong()Z", 0), states[idx]);

                        case "an2ang" -> sink.put(new An2AngProperty(settings, ConfigManager.class, "an2ang", "getAn2ang()Z", 0), states[idx]);

                        case "c2ch" -> sink.put(new C2chProperty(settings, ConfigManager.class, "c2ch", "getC2ch()Z", 0), states[idx]);

                        case "z2zh" -> sink.put(new Z2zhProperty(settings, ConfigManager.class, "z2zh", "getZ2zh()Z", 0), states[idx]);

                        case "s2sh" -> sink.put(new S2shProperty(settings, ConfigManager.class, "s2sh", "getS2sh()Z", 0), states[idx]);

                        default -> {
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
                // endregion
            }
        }
    }

}
