/*
 * Builds a navigation graph from its XML resource id, with a fresh navigator provider made on each
 * call.
 */
package unnamed;

import android.content.Context;

import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.NavGraphNavigator;

/** Inflates navigation graphs from their resources. */
public final class GraphProvider {
    public final Context context;

    public GraphProvider(Context context) {
        this.context = context;
    }

    public NavGraph getGraph(int graphResId) {
        NavigatorProvider provider = new NavigatorProvider();
        // Only the graph navigator is registered here, and NavInflater looks up a navigator for
        // each destination it reads.
        provider.addNavigator(new NavGraphNavigator(provider));
        return new NavInflater(context, provider).inflate(graphResId);
    }
}
