package unnamed;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder used from API 31 on; the clip and source are given at construction.
 */
public final class PlatformContentBuilder implements ContentBuilder {
    public final ContentInfoCompat.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        // The builder is public, so a caller may set flags or extras on it before build().
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public final ContentInfoCompat build() {
        return this.builder.build();
    }
}
