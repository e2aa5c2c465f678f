package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The state of a navigation host's controller: its lifecycle host and observer, navigators,
 * view model store, graph and the back stack state restored from a saved bundle.
 */
public final class NavControllerState {
    public final LifecycleObserver lifecycleObserver = new androidx.lifecycle.DefaultLifecycleObserver() {
    };
    public final NavigatorRegistry backDispatcher = new NavigatorRegistry();
    public LifecycleOwner host;
    public ViewModelStore viewModelStore;
    /** The destinations of the graph set so far (empty until setGraph). */
    public final List<Object> graphNodes = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so saved back stack states are iterated in the order
     * they were stored.
     */
    public final LinkedHashMap<String, BackStack> backStackStates = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, String> backStackIds = new LinkedHashMap<>();
    public Bundle navigatorStateBundle;
    public Bundle[] backStackBundles;
    public Object graph;
    public Bundle startArgs;

    public void setGraph(Object graph, Bundle startArgs) {
        this.graph = graph;
        this.startArgs = startArgs;
        // A new graph replaces all old nodes and becomes the only node; a null graph leaves the
        // list empty.
        graphNodes.clear();
        if (graph != null) {
            graphNodes.add(graph);
        }
    }
}
