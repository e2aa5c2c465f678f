package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block the service runs blocking in onCreate: loads the language model (weights,
 * pinyin data and vocabulary files) into the shared model session pool, then gives LOADED. A
 * failure is passed on to the caller.
 */
public final class EngineLoadTask implements Function2<Object, Object, Object> {
    public final String vocabPath;
    public final String modelPath;
    public final String pinyinPath;
    public final ConfigManager config;

    /**
     * The continuation argument is not kept; the caller's continuation arrives through invoke.
     */
    public EngineLoadTask(String vocabPath, String modelPath, String pinyinPath, ConfigManager config, Continuation<?> unused) {
        this.vocabPath = vocabPath;
        this.modelPath = modelPath;
        this.pinyinPath = pinyinPath;
        this.config = config;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        @SuppressWarnings("unchecked")
        Continuation<Object> caller = (Continuation<Object>) completion;
        // Wraps the caller so that a load that suspends still resumes it with LOADED on success,
        // while a failure result is passed on unchanged.
        Continuation<Object> mapped = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return caller.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                try {
                    // Throws only for a failure result; catching it here lets that original
                    // failure reach the caller.
                    ResultKt.throwOnFailure(result);
                } catch (Throwable failure) {
                    caller.resumeWith(result);
                    return;
                }
                caller.resumeWith(LoadStatus.LOADED);
            }
        };
        // The lookups (PinyinLookup) read the settings the engine is loaded with.
        if (config != null) {
            PinyinLookup.INSTANCE.setConfig(config);
        }
        Object result = DictLoadCoroutineKt.obtainModelSession(modelPath, pinyinPath, vocabPath, config, mapped);
        // When the load suspends, the marker goes back and the caller waits for the mapped
        // continuation; otherwise the load finished at once.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return LoadStatus.LOADED;
    }
}
