package unnamed;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder used below API 31; the caller sets clip and source before build.
 */
public final class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    @Override
    public final ContentInfoCompat build() {
        // Clip must be set and non-null by now. Clip and source go to the builder as they are.
        return new ContentInfoCompat.Builder(this.clip, this.source).build();
    }
}
