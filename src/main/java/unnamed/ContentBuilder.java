package unnamed;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content a view receives (a clip with its source) as a ContentInfoCompat.
 */
public interface ContentBuilder {
    /**
     * Gives the built content as a ContentInfoCompat.
     */
    ContentInfoCompat build();
}
