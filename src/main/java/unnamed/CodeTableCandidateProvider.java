/*
 * Turns typed input into an ordered candidate list. Empty input gives an empty list. Otherwise a
 * SyncPagesJob fills three lists, and the result is primary and secondary, in an order chosen by
 * the config's getCodetableInUserDict flag, followed by remaining.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CodeTableCandidateProvider extends CandidateGenerator {

    public static final kotlinx.coroutines.CoroutineDispatcher defaultBatchSize = ValueFactory.dispatcher;

    @Override
    public final List queryCandidates(String input, ConfigManager manager) {
        List result;
        // Each getClass call throws NullPointerException on a null argument.
        input.getClass();
        manager.getClass();
        if (input.length() == 0) {
            result = EmptyList.INSTANCE;
        } else {
            ArrayList combined = new ArrayList();
            ArrayList primary = new ArrayList();
            ArrayList secondary = new ArrayList();
            ArrayList remaining = new ArrayList();
            // The three lists are passed in empty and are read only after runBlocking returns.
            new SyncPagesJob(primary, secondary, remaining, manager, input, this).runBlocking(ValueFactory.INSTANCE);
            // With the flag set, primary comes first; otherwise secondary leads. remaining always
            // comes last.
            if (manager.getCodetableInUserDict()) {
                combined.addAll(primary);
                combined.addAll(secondary);
            } else {
                combined.addAll(secondary);
                combined.addAll(primary);
            }
            combined.addAll(remaining);
            result = combined;
        }
        return result;
    }

    public CodeTableCandidateProvider(ConfigManager manager, CandidateScope scope) {
        super(manager, scope);
    }
}
