/*
 * Kotlin suspend lambda whose work is chosen by kind, fixed by the constructor used: 0 builds
 * candidate entries for an input, 1 runs one SQL statement with bound arguments, 2 gathers
 * code-table matches for an input, and any other kind (3 from its constructor) runs a license
 * check. The payload sits in first, second and query, whose meaning depends on kind. invoke makes
 * a fresh copy through create and runs its invokeSuspend straight away, and invokeSuspend computes
 * the result in a single pass.
 */
package unnamed;

import android.content.Context;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;

public final class QueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values other than 0, 1 and 2 all
     * take the license branch.
     */
    public final int kind;
    /**
     * kind 0: the pinyin string; 1: the SqliteDatabase; 2: PinyinLookup.INSTANCE; 3: the Context.
     */
    public final Object first;
    /**
     * kind 0: the CandidateGenerator; 1: the List of SQL arguments; 2: the ConfigManager; 3: the
     * NameValuePair holding license parameters.
     */
    public final Object second;
    /**
     * The user input for kinds 0, 2 and 3, and the SQL text for kind 1.
     */
    public final String query;

    public QueryCoroutine(Continuation continuation, ConfigManager config, String input) {

        super(2, continuation);

        this.kind = 2;
        this.first = PinyinLookup.INSTANCE;
        this.query = input;
        this.second = config;
    }

    /**
     * Rebuilds an instance of the same kind from the stored fields and the new continuation; value
     * is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new QueryCoroutine(this.query, (CandidateGenerator) this.second, (String) this.first, continuation);

            case 1:
                return new QueryCoroutine((SqliteDatabase) this.first, this.query, (List) this.second, continuation);

            case 2:
                PinyinLookup lookup = PinyinLookup.INSTANCE;
                return new QueryCoroutine(continuation, (ConfigManager) this.second, this.query);

            default:
                return new QueryCoroutine((Context) this.first, (NameValuePair) this.second, this.query, continuation);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((QueryCoroutine) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

            case 1:
                ((QueryCoroutine) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                // Kind 1 discards whatever invokeSuspend returned and always gives Unit.
                return Unit.INSTANCE;

            case 2:
                return ((QueryCoroutine) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((QueryCoroutine) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        List tables = null;

        switch (this.kind) {
            case 0:
                Intrinsics.throwOnFailure(value);
                ArrayList results = new ArrayList();

                // Exactly two characters go through the segment table and the generator's database
                // lookup; longer input goes to PinyinLookup.getCandidates, and shorter input
                // leaves the list empty.
                if (this.query.length() == 2) {
                    Converter pinyinTable = PinyinLookup.pinyinTable;
                    if (pinyinTable != null) {
                        Integer[][] segments = pinyinTable.parseSegments(this.query);
                        Map table = ConstantHolder.table;
                        tables = ArrayConverter.toList(segments);
                    }
                    // A missing pinyinTable or an empty segment list becomes EmptyList, and then
                    // no database lookup is made.
                    if (tables == null || tables.isEmpty()) {
                        tables = EmptyList.INSTANCE;
                    }
                    if (!tables.isEmpty()) {
                        ((CandidateGenerator) this.second).appendDatabaseMatches(tables, results, (String) this.first);
                    }
                } else if (this.query.length() > 2) {
                    results.addAll(PinyinLookup.INSTANCE.getCandidates(this.query, false, false, 26, true).candidates);
                }
                // Tags every result with the input that produced it; each element is cast to
                // CodeTableEntry.
                Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    CodeTableEntry candidate = (CodeTableEntry) iterator.next();
                    candidate.setInputCode(this.query);
                }
                return results;

            case 1:
                Intrinsics.throwOnFailure(value);
                // Without a connection no statement is run and Unit is returned.
                SqliteConnection connection = ((SqliteDatabase) this.first).connection;
                if (connection != null) {
                    // Any Exception from preparing, binding, stepping or closing is caught here,
                    // so kind 1 returns Unit whether or not the statement ran.
                    try {
                        SqliteStatement statement = connection.prepare(this.query);
                        // The statement is closed on both paths; on failure closeFinally receives
                        // the error and it is rethrown.
                        try {
                            SqliteDatabase.bindArgs(statement, (List) this.second);
                            // step runs once and no rows are read back.
                            statement.step();
                        } catch (Throwable th) {
                            AutoCloseableKt.closeFinally(statement, th);
                            throw th;
                        }
                        AutoCloseableKt.closeFinally(statement, null);
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;

            case 2:
                Intrinsics.throwOnFailure(value);
                List base = PinyinLookup.searchCodes(this.query, false);
                // The user's own table (custom.db) comes before the code table's matches.
                ArrayList combined = new ArrayList(PinyinLookup.INSTANCE.findCodeEntries(this.query));
                combined.addAll(base);
                ConfigManager config = (ConfigManager) this.second;
                // With revealCode on, matches from searchCodes with true are appended after
                // passing through ListCopier.take with 200.
                if (config.getRevealCode()) {
                    combined.addAll(ListCopier.take(PinyinLookup.searchCodes(this.query, true), 200));
                } else if (combined.isEmpty() && config.getEmptySlide()) {
                    // Reached only when nothing was found and emptySlide is on: at most the first
                    // of these matches is added as a single preview.
                    List preview = PinyinLookup.searchCodes(this.query, true);
                    if (!preview.isEmpty()) {
                        combined.add(preview.get(0));
                    }
                }
                return combined;

            default:
                Intrinsics.throwOnFailure(value);
                NameValuePair binding = (NameValuePair) this.second;
                // binding.second and binding.first are passed in that order, followed by the input
                // and true.
                return LicenseClient.checkLicense((Context) this.first, (String) binding.second, (String) binding.first, this.query, true);
        }
    }

    public QueryCoroutine(SqliteDatabase database, String sql, List args, Continuation continuation) {

        super(2, continuation);

        this.kind = 1;
        this.first = database;
        this.query = sql;
        this.second = args;
    }

    public QueryCoroutine(Context context, NameValuePair binding, String input, Continuation continuation) {

        super(2, continuation);

        this.kind = 3;
        this.first = context;
        this.second = binding;
        this.query = input;
    }

    /**
     * pinyin goes into first and the generator into second, matching the order in which create
     * passes them back.
     */
    public QueryCoroutine(String input, CandidateGenerator generator, String pinyin, Continuation continuation) {

        super(2, continuation);

        this.kind = 0;
        this.query = input;
        this.second = generator;
        this.first = pinyin;
    }
}
