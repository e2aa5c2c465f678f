/*
 * Implements Action2.call as a single switch on the kind fixed at construction, where each branch
 * casts the payload to the type it needs and does one small job. The jobs include building
 * iterators and lists, reading preferences, converting certificates, writing a connection frame,
 * wiring input-method helpers, pruning pasteboard history, registering lifecycle observers and
 * setting up a navigation controller for a NavHostFragment. Both fields are final, so every call
 * on one instance takes the same branch. A branch returns its value, null, or Unit.INSTANCE when
 * it only has side effects.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.IMEService;
import com.selritor.loginputandroid.ime.pasteboard.Entry;
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class TaskDispatcher implements Action2 {
    /**
     * Selects the branch in call; any value outside 0 to 17, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Its type must match what the chosen branch casts to, or call throws ClassCastException.
     */
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Object[] arr = (Object[]) this.payload;
                // Calling getClass on a null array throws NullPointerException here, before the
                // list is built.
                arr.getClass();
                // Arrays.asList gives a fixed-size view backed by the array, so the iterator sees
                // the caller's array and not a copy.
                return new IndexedIterator(0, java.util.Arrays.asList(arr));
            }
            case 1:
                // requireContext throws IllegalStateException when the fragment is not attached;
                // mode 0 is Context.MODE_PRIVATE.
                return ((CloudDetailFragment) this.payload).requireContext()
                        .getSharedPreferences("tab4_cloud", 0);
            case 2:
                return ((Iterable) this.payload).iterator();
            case 3:
                ((android.app.Activity) this.payload).reportFullyDrawn();
                return null;
            case 4: {
                Iterable certificates = ((CertificateChain) this.payload).getCertificates();
                // The initial capacity comes from CollectionUtil.sizeOrDefault, with 10 passed as
                // its fallback.
                ArrayList x509Certificates = new ArrayList<>(
                        CollectionUtil.sizeOrDefault(certificates, 10));
                Iterator itr = certificates.iterator();
                while (itr.hasNext()) {
                    Object certificate = itr.next();
                    // A null certificate fails here with NullPointerException, and one that is not
                    // an X509Certificate fails at the cast on the next line.
                    certificate.getClass();
                    x509Certificates.add((X509Certificate) certificate);
                }
                return x509Certificates;
            }
            case 5:
                return (List) this.payload;
            case 6: {
                ConnectionSettings connection = (ConnectionSettings) this.payload;
                connection.getClass();

                try {
                    // Lets the compiler accept the IOException catch below.
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.frameWriter.writeFrame(2, 0, false);
                } catch (IOException e) {
                    StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                    // A failed write closes the whole connection, with PROTOCOL_ERROR passed for
                    // both codes and the IOException as the cause; the branch still returns Unit.
                    connection.closeConnection(errorCode, errorCode, e);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                InputConnectionFacade facade = (InputConnectionFacade) this.payload;
                IMEService service = facade.service;
                // The callback passes each text straight to facade.setComposingTextByMode, so the
                // binding never holds the facade itself.
                return new ServiceBinding(facade.clock, service.floatingView, service.keyboardController,
                        (kotlin.jvm.functions.Function1<String, Unit>) text -> {
                            facade.setComposingTextByMode(text);
                            return Unit.INSTANCE;
                        });
            }
            case 8: {
                CandidateState controller = ((KeyboardTouchListener) this.payload).ime.candidateState;
                if (controller == null) {
                    return null;
                } else {
                    CandidateEventDispatcher dispatcher = controller.actionDispatcher;
                    // sequenceSource is invoked once, now, and its Number result is narrowed to a
                    // long. The branch yields null if either the candidate state or its dispatcher
                    // is missing.
                    return dispatcher == null ? null : new EventDispatch(dispatcher,
                            ((Number) dispatcher.sequenceSource.invoke()).longValue());
                }
            }
            case 9: {
                String event = (String) this.payload;
                return new TextEntry(event, null, null);
            }
            case 10: {
                NavHostFragment fragment = (NavHostFragment) this.payload;
                Context context = fragment.getContext();
                if (context == null) {
                    ErrorReporter.report("NavController cannot be created before the fragment is attached");
                    // The branch gives up with null instead of building a controller that has no
                    // context.
                    return null;
                }

                NavControllerHolder navHolder = new NavControllerHolder(context);
                NavControllerState state = navHolder.controller;
                LifecycleObserver lifecycleObserver = state.lifecycleObserver;
                NavigatorRegistry dispatcher = state.backDispatcher;
                LifecycleOwner host = state.host;
                // The controller's lifecycle observer moves to this fragment and is removed from
                // any earlier host, so it is never registered on two lifecycles at once.
                if (fragment != host) {
                    if (host != null) {
                        Lifecycle lifecycle = host.getLifecycle();
                        if (lifecycle != null) lifecycle.removeObserver(lifecycleObserver);
                    }

                    state.host = fragment;
                    fragment.getLifecycle().addObserver(lifecycleObserver);
                }

                ViewModelStore viewModelSource = fragment.getViewModelStore();
                // A new ViewModelStore is accepted only while the graph is still empty; once nodes
                // exist the branch reports and returns null, so the registrations below are
                // skipped.
                if (!Intrinsics.areEqual(state.viewModelStore, viewModelSource)) {
                    if (!state.graphNodes.isEmpty()) {
                        ErrorReporter.report("ViewModelStore should be set before setGraph call");
                        return null;
                    }

                    state.viewModelStore = viewModelSource;
                }

                dispatcher.addCallback(new BasicNavigator(fragment.requireContext(),
                        Objects.requireNonNull(fragment.getChildFragmentManager())));
                int id = fragment.getId();
                // Zero and -1 both count as having no usable view id, so the fixed container id is
                // used instead.
                if (id == 0 || id == -1) id = R.id.nav_host_fragment_container;

                dispatcher.addCallback(
                        new NavHostNavigator(fragment.requireContext(), Objects.requireNonNull(
                                fragment.getChildFragmentManager()), id));
                // Restored controller state is read before its provider is registered further
                // down, so later saves go through navHolder.
                Bundle bundle1 = fragment.getSavedStateRegistry().consumeRestoredStateForKey(
                        "android-support-nav:fragment:navControllerState");
                if (bundle1 != null) {
                    bundle1.setClassLoader(context.getClassLoader());
                    LinkedHashMap lMap = state.backStackStates;
                    Bundle bundle;
                    if (bundle1.containsKey("android-support-nav:controller:navigatorState")) {
                        bundle = bundle1.getBundle(
                                "android-support-nav:controller:navigatorState");
                        if (bundle == null) {
                            CommonUtils.throwMissingSavedState(
                                    "android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        bundle = null;
                    }

                    state.navigatorStateBundle = bundle;
                    state.backStackBundles = bundle1.containsKey(
                            "android-support-nav:controller:backStack") ? (Bundle[]) bundle1.getParcelableArrayList(
                            "android-support-nav:controller:backStack"
                            ).toArray(new Bundle[0]) : null;
                    // The back-stack state map is emptied before being refilled, so states
                    // restored here replace any entries it held.
                    lMap.clear();
                    if (bundle1.containsKey(
                            "android-support-nav:controller:backStackDestIds") && bundle1.containsKey(
                            "android-support-nav:controller:backStackIds")) {
                        int[] succinctArr = bundle1.getIntArray(
                                "android-support-nav:controller:backStackDestIds");
                        if (succinctArr == null) {
                            CommonUtils.throwMissingSavedState(
                                    "android-support-nav:controller:backStackDestIds");
                            throw null;
                        }

                        List lList = bundle1.getStringArrayList(
                                "android-support-nav:controller:backStackIds");
                        if (lList == null) {
                            CommonUtils.throwMissingSavedState(
                                    "android-support-nav:controller:backStackIds");
                            throw null;
                        }

                        int index1 = 0;

                        // Destination ids and string ids are paired by position, and an empty
                        // string becomes null. For example, destIds [5, 7] with ids ["a", ""] put
                        // 5→"a" and 7→null.
                        for (int destId : succinctArr) {
                            int index2 = index1 + 1;
                            Integer destKey = destId;
                            state.backStackIds.put(destKey, !Intrinsics.areEqual(lList.get(index1), "") ? (String) lList.get(
                                    index1) : null);
                            index1 = index2;
                        }
                    }

                    if (bundle1.containsKey(
                            "android-support-nav:controller:backStackStates")) {
                        Iterable stateIds = bundle1.getStringArrayList(
                                "android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            CommonUtils.throwMissingSavedState(
                                    "android-support-nav:controller:backStackStates");
                            throw null;
                        }

                        Iterator itr = stateIds.iterator();

                        while (itr.hasNext()) {
                            String stateId = (String) itr.next();
                            // A listed state id with no matching key is skipped instead of
                            // failing.
                            if (!bundle1.containsKey(
                                "android-support-nav:controller:backStackStates:" + stateId)) {
                                continue;
                            }

                            List lList1 = bundle1.getParcelableArrayList(
                                    "android-support-nav:controller:backStackStates:" + stateId);
                            // Each saved entry Bundle becomes a SavedBackStackEntry, added in list
                            // order so the deque keeps the saved stack order.
                            BackStack lDeque = new BackStack(lList1.size());
                            Iterator entryIterator = lList1.iterator();

                            while (entryIterator.hasNext()) {
                                Object entryState = entryIterator.next();
                                lDeque.addLast(new SavedBackStackEntry((Bundle) entryState));
                            }

                            lMap.put(stateId, lDeque);
                        }
                    }

                    Object handled = bundle1.getBoolean(
                            "android-support-nav:controller:deepLinkHandled", false);
                    // Reading the key once with a false default and once with a true default tells
                    // absent from stored. Absent gives false then true, so handled becomes null
                    // and the result is false. A stored false gives false twice and stays false,
                    // and a stored true gives true.
                    if (!((Boolean) handled).booleanValue() && bundle1.getBoolean(
                            "android-support-nav:controller:deepLinkHandled", true)) {
                        handled = null;
                    }

                    boolean z = handled != null ? (Boolean) handled : false;
                    navHolder.deepLinkHandled = z;
                }

                // From here on, saving the fragment's state asks BundleProvider(3, navHolder) for
                // the controller's bundle under the same key it was restored from.
                fragment.getSavedStateRegistry().registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        new BundleProvider(3, navHolder));
                int graphId = 0;
                Bundle bundle2 = fragment.getSavedStateRegistry().consumeRestoredStateForKey(
                        "android-support-nav:fragment:graphId");
                if (bundle2 != null) {
                    graphId = bundle2.getInt("android-support-nav:fragment:graphId");
                }

                // The graph id is saved through a provider on the fragment, mirroring the restore
                // just above.
                fragment.getSavedStateRegistry().registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        new BundleProvider(4, fragment));
                int id1 = graphId;
                LazyValue graphProvider = navHolder.graphProvider;
                // A restored graph id wins and is set with no start arguments. Otherwise the
                // fragment arguments supply the graph id and its start-destination arguments, and
                // if both ids are 0 no graph is set.
                if (id1 != 0) {
                    state.setGraph(((GraphProvider) graphProvider.getValue()).getGraph(id1), null);
                } else {
                    Bundle bundle3 = fragment.getArguments();
                    int argsGraphId = 0;
                    if (bundle3 != null) {
                        argsGraphId = bundle3.getInt("android-support-nav:fragment:graphId");
                    }

                    Bundle bundle4 =
                            bundle3 != null ? bundle3.getBundle(
                                    "android-support-nav:fragment:startDestinationArgs") : null;
                    if (argsGraphId != 0) state.setGraph(((GraphProvider) graphProvider.getValue()).getGraph(argsGraphId),
                            bundle4);
                }

                return navHolder;
            }
            case 11: {
                SessionListener eventData = (SessionListener) this.payload;
                ConfigEvent clipEvent = ConfigEvent.PasteboardHistoryChanged;
                // Notifies the listener that pasteboard history changed; nothing else is touched.
                eventData.accept(clipEvent);
                return Unit.INSTANCE;
            }
            case 12: {
                Entry entry = (Entry) this.payload;
                ClipHistoryStore item = ClipHistory.store;
                String id = entry.getId();
                // getClass makes a null entry id fail with NullPointerException before the store
                // is changed.
                id.getClass();
                item = ClipHistory.store;
                item.getClass();
                ArrayList list = item.items;
                // Matching items are removed in place from the store's own list, and then a copy
                // of that list is handed to setItems.
                ListsKt.removeAllMatching(list, new SuffixMatcher(id, 3));
                ListCopier.copyOf(list);
                // The store takes its new items and announces the change itself.
                ClipHistory.getStore().setItems(ListCopier.copyOf(list));
                return Unit.INSTANCE;
            }
            case 13:
                // A null payload is not an Iterable, so it yields an empty list as any
                // non-Iterable does; an Iterable is copied into a new list.
                return this.payload instanceof Iterable ? ListCopier.toList((Iterable) this.payload) : kotlin.collections.CollectionsKt.emptyList();
            case 14: {
                LifecycleOwner owner = (LifecycleOwner) this.payload;
                // One handler is created per call and shared by every lifecycle event the observer
                // later receives.
                ActionHandler handler = new ActionHandler(0, owner);
                // Every lifecycle event of the owner, not only results, is forwarded to
                // onActivityResult.
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> handler.onActivityResult(event));
                return Unit.INSTANCE;
            }
            case 15:
                // The payload is returned as is, with no cast or copy.
                return this.payload;
            case 16: {
                HashInput input = (HashInput) this.payload;
                // The hash is computed from the input together with its sources field.
                return CommonUtils.computeHashCode(input, input.sources);
            }
            case 17: {
                SettingsPageFragment page = (SettingsPageFragment) this.payload;
                page.guardPaidFeature();
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not matched above lands here, so a payload that is not a
                // ColorPickerViewHolder throws ClassCastException.
                ColorPickerViewHolder holder = (ColorPickerViewHolder) this.payload;
                holder.updateStrokes();
                return Unit.INSTANCE;
            }
        }
    }
}
