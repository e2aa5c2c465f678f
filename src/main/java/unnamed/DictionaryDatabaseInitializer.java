/*
 * Imports a user word list into a separate extended.db database, and also holds a context used to
 * build a component graph, discover registrar names from service metadata and start a one-thread
 * background loader. importExtendedDictionary drives the database path: it reads the list file and
 * checks the row cap, creates the CellsInfo and w2 to w10 tables, looks up any existing cell with
 * toggleMode and sums the rows already used. It then drops the indexes, inserts every parsed line
 * in one transaction, rebuilds the indexes and posts a main-thread task. The static helpers take
 * an open SQLiteDatabase and leave opening and closing it to the caller. The only shared state is
 * the context field, set by whichever constructor is used.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DictionaryDatabaseInitializer implements DataLoader {
    public Context context;

    /**
     * Mode 3 keeps the context exactly as passed; any other mode stores its application context
     * instead.
     */
    public DictionaryDatabaseInitializer(Context context, int mode) {
        switch (mode) {
            case 3:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Builds the schema with IF NOT EXISTS, so repeat calls are harmless. CellsInfo maps each cell
     * name to its id and row count. Each table wN, for N from 2 to 10, has N leading columns
     * produced by MappingLambda(16) for indexes 1..N, followed by Word, Weight and CellID. The
     * same index statements as createIndexes run last.
     */
    public static void createTables(SQLiteDatabase database) {
        ArrayList statements = CollectionHelpers.arrayListOf(new String[]{"CREATE TABLE IF NOT EXISTS CellsInfo (\n    CellName TEXT NOT NULL,\n    CellID INTEGER NOT NULL,\n    CellRowCount INTEGER NOT NULL DEFAULT 0\n)"});
        // word tables w2 to w10
        for (int wordNum = 2; wordNum < 11; wordNum++) {
            // trimIndent strips the template's common indentation; for wordNum 3 the joined part
            // holds three column definitions separated by commas.
            statements.add(kotlin.text.StringsKt.trimIndent("\n                CREATE TABLE IF NOT EXISTS w" + wordNum + " (\n                    " + CollectionHelpers.joinToString(new IntStepProgression(1, wordNum, 1), ", ", null, null, new MappingLambda(16), 30) + ",\n                    Word TEXT NOT NULL,\n                    Weight REAL NOT NULL,\n                    CellID INTEGER NOT NULL\n                )\n            "));
        }
        for (String sql : (ArrayList<String>) statements) {
            database.execSQL(sql);
        }
        for (String sql : (ArrayList<String>) SqlStatements.createIndexStatements()) {
            database.execSQL(sql);
        }
    }

    /**
     * importExtendedDictionary calls this to rebuild the indexes after a bulk insert, and also
     * after a caught failure.
     */
    public static void createIndexes(SQLiteDatabase database) {
        for (String sql : (ArrayList<String>) SqlStatements.createIndexStatements()) {
            database.execSQL(sql);
        }
    }

    /**
     * Removes one cell's words from each of w2 to w10, then its CellsInfo row; the loop bound 11
     * matches the tables made by createTables. The caller supplies the transaction if these
     * deletes must be atomic.
     */
    public static void deleteCell(SQLiteDatabase database, int cellId) {
        String[] whereArgs = {String.valueOf(cellId)};
        for (int tableIndex = 2; tableIndex < 11; tableIndex++) {
            database.delete(StringHelpers.withNumber(tableIndex, "w"), "CellID = ?", whereArgs);
        }
        database.delete("CellsInfo", "CellID = ?", whereArgs);
    }

    /**
     * Drops w2_index through w10_index; the progression 2..10 is inclusive, so nine statements
     * run, and IF EXISTS makes missing indexes a no-op. The import drops them before its bulk
     * insert and recreates them afterwards.
     */
    public static void dropIndexes(SQLiteDatabase database) {
        IntProgressionBase tableRange = new IntStepProgression(2, 10, 1);
        ArrayList statements = new ArrayList<>(IterableSizes.collectionSizeOrDefault(tableRange, 10));
        Iterator iterator = tableRange.iterator();
        while (((ProgressionIterator) iterator).hasNextValue) {
            statements.add("DROP INDEX IF EXISTS w" + ((IntValueIterator) iterator).nextInt() + "_index");
        }
        for (String sql : (ArrayList<String>) statements) {
            database.execSQL(sql);
        }
    }

    /**
     * Looks up a cell by exact name and returns its name, id and row count, or null when no row
     * matches. The cursor is closed on both the normal and the failing path, and requireNonNull
     * throws if a stored CellName is null.
     */
    public static ExtendedCell toggleMode(SQLiteDatabase wordDB, String cellName) throws IOException {
        Cursor cursor = wordDB.rawQuery("SELECT CellName, CellID, CellRowCount FROM CellsInfo WHERE CellName = ? LIMIT 1", new String[]{cellName});
        ExtendedCell cell = null;
        try {
            if (cursor.moveToFirst()) {
                cell = new ExtendedCell(Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("CellName"))), cursor.getInt(cursor.getColumnIndexOrThrow("CellID")), cursor.getInt(cursor.getColumnIndexOrThrow("CellRowCount")));
            }
        } catch (Throwable th) {
            ResourceCloser.closeFinally(cursor, th);
            throw th;
        }
        cursor.close();
        return cell;
    }

    /**
     * Queues MainThreadTask(3) to run later on the main looper, whichever thread calls this.
     */
    public static void postMainThreadTask() {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(3));
    }

    /**
     * Returns the total CellRowCount over all cells and only reads. COALESCE turns the NULL sum of
     * an empty table into 0, and the fallback 0 covers a cursor with no row.
     */
    public static int deleteCellAndUpdateRows(SQLiteDatabase wordDB) throws IOException {
        Cursor cursor = wordDB.rawQuery("SELECT COALESCE(SUM(CellRowCount), 0) FROM CellsInfo", null);
        int n;
        try {
            n = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Throwable th) {
            ResourceCloser.closeFinally(cursor, th);
            throw th;
        }
        cursor.close();
        return n;
    }

    @Override
    public void initialize(LoadCallback callback) {
        // A core size of 0, a maximum of one thread and an unbounded queue give at most one
        // worker, which is started for the task and ends after 15 idle seconds. DispatchTask is
        // also handed the executor itself.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory("EmojiCompatInitializer"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchTask(this, callback, threadPoolExecutor, 3));
    }

    /**
     * Wires the dependency graph from the stored context and throws IllegalStateException naming
     * the Context class when none is set. Every provider stored on the graph is wrapped by
     * ScopedProviders.scoped except contextFactory and contextModuleFactory. The same
     * sharedProvider object is passed into several factories. rootProvider, built last from the
     * five-, seven- and four-argument factories, sits at the top of the graph.
     */
    public ComponentGraph buildGraph() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ComponentGraph graph = new ComponentGraph();
        graph.baseProvider = ScopedProviders.scoped(StaticFactories.DEFAULT);
        ContextInstanceFactory contextFactory = new ContextInstanceFactory(context);
        graph.contextFactory = contextFactory;
        ContextDependentFactory dependentFactory = new ContextDependentFactory(0, contextFactory);
        graph.contextProvider = ScopedProviders.scoped(new PairFactory(contextFactory, 2, dependentFactory));
        ContextInstanceFactory moduleContext = graph.contextFactory;
        graph.contextModuleFactory = new ContextModuleFactory(moduleContext, 1);
        ValueProvider moduleProvider = ScopedProviders.scoped(new ContextModuleFactory(moduleContext, 0));
        ContextModuleFactory moduleFactory = graph.contextModuleFactory;
        ValueProvider sharedProvider = ScopedProviders.scoped(new PairFactory(moduleFactory, 10, moduleProvider));
        graph.sharedProvider = sharedProvider;
        ConstantFactory constantFactory = new ConstantFactory(13);
        ContextInstanceFactory graphContext = graph.contextFactory;
        TripleFactory tripleFactory = new TripleFactory(graphContext, sharedProvider, constantFactory, 1);
        ValueProvider baseProvider = graph.baseProvider;
        ValueProvider contextProvider = graph.contextProvider;
        FiveArgFactory fiveArgFactory = new FiveArgFactory(baseProvider, contextProvider, tripleFactory, sharedProvider, sharedProvider, 1);
        SevenArgFactory sevenArgFactory = new SevenArgFactory(graphContext, contextProvider, sharedProvider, tripleFactory, baseProvider, sharedProvider, sharedProvider);
        FourArgFactory fourArgFactory = new FourArgFactory(baseProvider, sharedProvider, tripleFactory, sharedProvider, 29);
        graph.rootProvider = ScopedProviders.scoped(new TripleFactory(fiveArgFactory, sevenArgFactory, fourArgFactory, 4));
        return graph;
    }

    /**
     * Collects registrar class names from the meta-data of the discovery service's manifest entry;
     * flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A missing
     * PackageManager, missing service info, null metaData or a NameNotFoundException each log a
     * warning and yield an empty list instead of an error.
     */
    public ArrayList discoverRegistrars() {
        Bundle bundle;
        BaseBundle baseBundle;
        Context context = this.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
                baseBundle = null;
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                    bundle = null;
                } else {
                    bundle = serviceInfo.metaData;
                }
                baseBundle = bundle;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
            baseBundle = null;
        }
        List registrarNames;
        if (baseBundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList = new ArrayList();
            for (String key : baseBundle.keySet()) {
                // An entry counts only if its value is the registrar marker and its key starts
                // with the 31-character prefix; substring(31) strips that prefix, leaving the
                // class name after the colon.
                if ("com.google.firebase.components.ComponentRegistrar".equals(baseBundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    arrayList.add(key.substring(31));
                }
            }
            registrarNames = arrayList;
        }
        ArrayList registrars = new ArrayList();
        Iterator it = registrarNames.iterator();
        while (it.hasNext()) {
            registrars.add(new RegistrarReference((String) it.next()));
        }
        return registrars;
    }

    /**
     * Returns true only when a new cell was committed and indexed; every early exit and every
     * caught Exception returns false. onInvalidLine receives the 1-based line number and text of
     * each bad line, and onProgress receives the current line and the total.
     */
    public boolean importExtendedDictionary(String dictionaryName, ProgressCallback onProgress, IntCallback onInvalidLine) throws IOException {
        // A null name means the dictionary name was rejected; any exception while resolving the
        // file under filesDir also ends the import with false.
        String safeCellNameOrFallback = ExtendedTableFiles.safeTableName(dictionaryName);
        if (safeCellNameOrFallback == null) {
            return false;
        }
        File extFile;
        try {
            File filesDir = this.context.getFilesDir();
            extFile = ExtendedTableFiles.tableFile(filesDir, safeCellNameOrFallback);
        } catch (Exception e) {
            return false;
        }
        if (!extFile.exists()) {
            return false;
        }
        FileInputStream fileInputStream = new FileInputStream(extFile);
        String wordFileTxt;
        try {
            wordFileTxt = ExecutorHolder.readText(fileInputStream);
        } catch (Throwable th) {
            ResourceCloser.closeFinally(fileInputStream, th);
            throw th;
        }
        fileInputStream.close();
        if (wordFileTxt == null) {
            return false;
        }
        List words = StringUtils2.lines(wordFileTxt);
        // More than 600,000 lines (1,000,000 minus 400,000) is rejected before the database is
        // opened; the 1,000,000-row cap across all cells is checked further below.
        if (words.size() > 1000000 - 400000) {
            return false;
        }
        Context context = this.context;
        // The words live in their own database file. mkdirs ensures the databases directory
        // exists, because openOrCreateDatabase with a File path does not create missing parent
        // folders.
        File dbFile = context.getDatabasePath("extended.db");
        File parentDir = dbFile.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        boolean imported = false;
        try {
            createTables(db);
            ExtendedCell existingCell = toggleMode(db, safeCellNameOrFallback);
            // rows held by all other cells; a re-imported cell replaces its own rows
            int usedRows = deleteCellAndUpdateRows(db) - (existingCell != null ? existingCell.rowCount : 0);
            // Example: 700,000 rows in total, with this same cell already holding 100,000, give
            // usedRows 600,000, so a list of 400,000 lines fits exactly and 400,001 does not.
            // Failing this check skips the import and returns false.
            if (usedRows < 1000000 && words.size() + usedRows <= 1000000) {
                // pick a random cell id that is not in use yet, giving up after 32 tries
                Integer cellId = null;
                for (int attempt = 0; attempt < 32; attempt++) {
                    // nextInt spans the whole int range, negatives included. If all 32 candidates
                    // are already in CellsInfo, cellId stays null and nothing is imported.
                    int candidateId = kotlin.random.Random.Default.nextInt();
                    Cursor idCursor = db.rawQuery("SELECT 1 FROM CellsInfo WHERE CellID = ? LIMIT 1", new String[]{String.valueOf(candidateId)});
                    boolean exists;
                    try {
                        exists = idCursor.moveToFirst();
                    } catch (Throwable th) {
                        ResourceCloser.closeFinally(idCursor, th);
                        throw th;
                    }
                    idCursor.close();
                    if (!exists) {
                        cellId = candidateId;
                        break;
                    }
                }
                if (cellId != null) {
                    int cellIdValue = cellId;
                    // Indexes are dropped here and rebuilt by createIndexes both after success and
                    // after a caught Exception.
                    dropIndexes(db);
                    int wordCount = words.size();
                    // Gives roughly 100 progress calls. Under 200 lines the step is 1, so every
                    // line reports. For 305 lines the step is 3, giving calls at 3, 6, ... 303,
                    // and the i == wordCount test adds the final call at 305.
                    int progressStep = Math.max(1, wordCount / 100);
                    // One compiled insert per syllable count, reused across lines and closed on
                    // each exit path below.
                    HashMap<Integer, SQLiteStatement> statementCache = new HashMap<>();
                    boolean inserted = false;
                    try {
                        // All inserts, the old cell's deletion and the new CellsInfo row commit
                        // together. Any throw before setTransactionSuccessful rolls all of it
                        // back, leaving the previous cell intact.
                        db.beginTransaction();
                        try {
                            // The weight rises by one for every line, whether it parses or not, so
                            // the first line is parsed with 1,000,001 and each later line with a
                            // higher value.
                            double currentWeight = 1000000.0d;
                            int insertedCount = 0;
                            int badRowsCount = 0;
                            int i = 0;
                            for (Object wordObj : words) {
                                // i counts lines from 1, including bad and empty ones, and is the
                                // number reported to both callbacks.
                                i++;
                                String wordText = (String) wordObj;
                                currentWeight++;
                                BaseResult line = PinyinEntryParser.parseEntry(currentWeight, wordText);
                                if (line instanceof ParseSuccess) {
                                    PinyinEntry parsedWord = (PinyinEntry) ((ParseSuccess) line).value;
                                    List codeGroups = parsedWord.syllables;
                                    int groupCount = codeGroups.size();
                                    SQLiteStatement insertStatement = statementCache.get(Integer.valueOf(groupCount));
                                    if (insertStatement == null) {
                                        String generatedSql = SqlStatements.insertStatementSql(groupCount);
                                        // A null SQL means insertStatementSql has no statement for
                                        // this syllable count; the IllegalStateException rolls
                                        // back the transaction and the import returns false.
                                        if (generatedSql == null) {
                                            throw new IllegalStateException(("insertStatement missing for n=" + groupCount).toString());
                                        }
                                        SQLiteStatement compiledInsertStatement = db.compileStatement(generatedSql);
                                        statementCache.put(Integer.valueOf(groupCount), compiledInsertStatement);
                                        insertStatement = compiledInsertStatement;
                                    }
                                    int groupIndex = 0;
                                    // Parameters are 1-based: the syllables fill 1..n, then the
                                    // word goes at n+1, the weight at n+2 and the cell id at n+3.
                                    // With 3 syllables that is positions 1 to 3, then 4, 5 and 6.
                                    while (groupIndex < groupCount) {
                                        int groupIdx = groupIndex++;
                                        insertStatement.bindString(groupIdx + 1, (String) codeGroups.get(groupIdx));
                                    }
                                    insertStatement.bindString(groupCount + 1, parsedWord.word);
                                    insertStatement.bindDouble(groupCount + 2, parsedWord.weight);
                                    insertStatement.bindLong(groupCount + 3, cellIdValue);
                                    insertStatement.executeInsert();
                                    // Resets the reused statement, so no value from this line
                                    // carries over to the next line with the same syllable count.
                                    insertStatement.clearBindings();
                                    insertedCount++;
                                } else if (line instanceof BadResult) {
                                    badRowsCount++;
                                    onInvalidLine.invoke(i, wordText);
                                    // Up to 5,000 bad lines are tolerated; the 5,001st throws
                                    // ReadException, which rolls back the transaction and makes
                                    // the method return false.
                                    if (badRowsCount > 5000) {
                                        throw new ReadException();
                                    }
                                } else if (!line.equals(EmptyResult.INSTANCE)) {
                                    throw new UnsupportedModeException(0);
                                }
                                if (i % progressStep == 0 || i == wordCount) {
                                    onProgress.invoke(i, wordCount);
                                }
                            }
                            if (usedRows + insertedCount > 1000000) {
                                throw new FailureException();
                            }
                            // The old cell is deleted by its own id only after the new rows are
                            // in. A re-import therefore ends with only the new id's rows, and a
                            // rollback keeps the old ones.
                            if (existingCell != null) {
                                deleteCell(db, existingCell.id);
                            }
                            ContentValues cellValues = new ContentValues();
                            cellValues.put("CellName", safeCellNameOrFallback);
                            cellValues.put("CellID", cellId);
                            // Only parsed lines are counted here, and this is the figure that
                            // deleteCellAndUpdateRows later sums.
                            cellValues.put("CellRowCount", Integer.valueOf(insertedCount));
                            db.insert("CellsInfo", null, cellValues);
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                        inserted = true;
                    } catch (Exception e) {
                        try {
                            createIndexes(db);
                        } catch (Throwable th) {
                            for (SQLiteStatement statement : statementCache.values()) {
                                statement.close();
                            }
                            throw th;
                        }
                    } catch (Throwable th) {
                        for (SQLiteStatement statement : statementCache.values()) {
                            statement.close();
                        }
                        throw th;
                    }
                    for (SQLiteStatement statement : statementCache.values()) {
                        statement.close();
                    }
                    // Indexes are rebuilt after the commit; setting imported is the only way this
                    // method returns true.
                    if (inserted) {
                        createIndexes(db);
                        imported = true;
                    }
                }
            }
        } catch (Throwable th) {
            ResourceCloser.closeFinally(db, th);
            throw th;
        }
        db.close();
        // The main-thread task is posted only for a successful import, and only after the database
        // has been closed.
        if (imported) {
            postMainThreadTask();
        }
        return imported;
    }

    /**
     * Stores the context as given, like mode 3 of the int constructor; the byte argument is not
     * read.
     */
    public DictionaryDatabaseInitializer(Context context, byte instanceType) {
        this.context = context;
    }

    /**
     * Leaves context null, so buildGraph throws IllegalStateException until a context is assigned
     * to the public field.
     */
    public DictionaryDatabaseInitializer() {
    }
}
