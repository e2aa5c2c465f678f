package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.jvm.functions.Function0;

/**
 * Makes the engine a fourteen-key provider hands full spellings to, on first use: kind 1 the
 * full-pinyin engine (FullPinyinCandidateGenerator), kind 2 the code engine (CandidateProvider).
 */
public final class EngineConfig implements Function0<Object> {
    public final int kind;
    public final ConfigManager config;

    public EngineConfig(int kind, ConfigManager config) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object invoke() {
        // Any kind other than 1, not only 2, gets the code engine; each invoke builds a new
        // engine.
        if (kind == 1) {
            return new FullPinyinCandidateGenerator(config, CandidateScope.Key14);
        }
        return new CandidateProvider(config, CandidateScope.Key14);
    }
}
