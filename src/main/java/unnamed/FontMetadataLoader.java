/*
 * Loader that starts EmojiCompat with a font-request config and relays its init success or failure
 * to a LoadCallbackAdapter.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/** Loads the emoji font of config through EmojiCompat, on executor when one is set. */
public final class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final FontRequestEmojiCompatConfig config;
    public Executor executor;

    public FontMetadataLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(LoadCallbackAdapter callback) {
        // The executor is read under lock; when it is null, the config keeps whatever loading
        // executor it already has.
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        // The callback is registered before EmojiCompat.init so the init result reaches it.
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                callback.onLoaded();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
        EmojiCompat.init(config);
    }
}
