package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import java.io.File

/**
 * Background dictionary work run in coroutines:
 *   - pinyin pair lookup in the code table
 *   - producing a page source into a channel and emitting it to a request
 *   - extended database initialisation
 *   - user dictionary query
 */
internal class DictLoadContinuation() : suspend (CoroutineScope) -> Unit {
    private var unload: Triple<Context, ExtendedCell, ExtendedDictFragment>? = null

    /** The unload of a cell as a block to launch, for the unload dialog's OK (DialogActionListener kind 6). */
    constructor(context: Context, cell: ExtendedCell, fragment: ExtendedDictFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this() {
        unload = Triple(context, cell, fragment)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val (context, cell, fragment) = unload!!
        initExtendedDatabase(context, cell, fragment)
    }


    /**
     * Returns the joined [list] (or [input]) paired with "1", or else the segment ending at
     * [index] within [text] paired with its code-table text.
     */
    suspend fun pinyinPair(
        list: List<List<String>>?,
        input: String?,
        index: Int,
        text: String,
    ): Pair2<String, String> {
        if (list != null) {
            // A non-null input is used as is; the list is joined only when input is null.
            val joined = input ?: ListCopier.joinToString(list, "", null, null, null, 62)
            return Pair2(joined, "1")
        }
        // Segment of one or two characters, depending on the parity of index
        val i = 2 - index % 2
        val s1 = text.substring(index - i, index)
        var s2 = ""
        // With no code-table database, the segment is returned paired with an empty string.
        val k = PinyinLookup.codeTableDb
        if (k != null) {
            val cursor = k.query("SELECT \"Table\" FROM CodeTable WHERE Code=?", listOf(s1))
            // The cursor is closed whether or not it has a first row.
            if (cursor != null) cursor.use {
                if (cursor.moveToFirst()) {
                    do {
                        // Every matching row's text is concatenated in cursor order, so duplicate
                        // codes yield joined text.
                        val string = cursor.getString(0)
                        s2 += string
                    } while (cursor.moveToNext())
                }
            }
        }
        return Pair2(s1, s2)
    }

    /**
     * Produces [source] into a channel within [scope] and emits all of it to [request].
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun loadPageFlow(scope: CoroutineScope, request: FlowCollector<Any?>, source: ChannelFlow<Any?>) {
        // A capacity of -3 is replaced by -2 before the channel is created; other values pass
        // through.
        // (kotlinx.coroutines' ChannelFlow.produceImpl does this, creating the channel with
        // source.capacity and source.onBufferOverflow in a new context of scope plus source.context.)
        // The producer starts atomically, so it begins running even if the scope is cancelled
        // first.
        val channel = source.produceImpl(scope)
        request.emitAll(channel)
    }

    /**
     * Initialise the extended database, then continue on the main thread.
     */
    suspend fun initExtendedDatabase(
        context: Context,
        cell: ExtendedCell,
        fragment: ExtendedDictFragment,
    ) {
        val databasePath: File = context.getDatabasePath("extended.db")
        // The parent directory is created first so opening the database file cannot fail for a
        // missing folder.
        databasePath.parentFile?.mkdirs()
        val database: SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(databasePath, null)
        database.use {
            DictionaryDatabaseInitializer.createTables(database)
            DictionaryDatabaseInitializer.dropIndexes(database)
            // The delete runs in its own transaction; table creation, index dropping and setup
            // statements run outside it.
            database.beginTransaction()
            try {
                DictionaryDatabaseInitializer.deleteCell(database, cell.id)
                database.setTransactionSuccessful()
            } finally {
                // endTransaction always runs, so a throwing delete rolls back instead of leaving
                // the transaction open.
                database.endTransaction()
            }
            DictionaryDatabaseInitializer.createIndexes(database)
        }
        DictionaryDatabaseInitializer.postMainThreadTask()
        // The adapter is bound on the main thread only after the database has been closed by use.
        withContext(Dispatchers.Main) {
            fragment.reloadEntries()
        }
    }

    /**
     * Query user dictionary words; empty when the user dictionary is disabled.
     */
    suspend fun loadUserDictWords(config: ConfigManager, text: String): List<Any>? {
        // A disabled user dictionary yields an empty list, never null.
        if (!config.userDict) {
            return emptyList()
        }
        return PinyinLookup.queryUserDictWords(text, emptyArray<Array<Int>>())
    }
}
