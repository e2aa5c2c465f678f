/*
 * Loads a code table text and rebuilds a SQLite database from its tab-separated lines, all within
 * run(). The text comes from the app assets when the asset opens, and otherwise from a file under
 * the app's files directory. In assist mode one pass gathers two maps, which are then written as
 * the TableCode and CodeTable tables. In main mode each line becomes a weighted CodeTable row, and
 * an index is built at the end. Progress and showMessage calls go straight to their callbacks,
 * while status and done notices are posted to the main handler, and every exit posts a done
 * runnable with its own number.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.selritor.loginputandroid.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All inputs are fixed at construction, so a single run() works from one consistent set of
 * settings.
 */
public final class CodeTableImporter implements Runnable {
  public final Context context;
  public final String tableName;
  /**
   * Selects the ASSIST resource, the assist.database file and the two-table schema; when false,
   * CODE_TABLE, mainCodeTable.database and the weighted single table.
   */
  public final boolean assist;
  public final EditorViews callback;
  public final ProgressCallback progressListener;
  public final ItemListener doneListener;

  public CodeTableImporter(String tableName, boolean assist, Context context, EditorViews callback, ProgressCallback progressListener, ItemListener doneListener) {
    this.tableName = tableName;
    this.assist = assist;
    this.context = context;
    this.callback = callback;
    this.progressListener = progressListener;
    this.doneListener = doneListener;
  }

  @Override
  public final void run() {
    Context context = this.context;
    EditorViews callback = this.callback;
    Handler h = MainHandler.HANDLER;

    Log.d("CodeTableImporter", "Starting import in background thread: " + tableName);

    final DictionaryResource resource = assist ? DictionaryResource.ASSIST : DictionaryResource.CODE_TABLE;
    final String extension = resource.extension;
    // A name given with or without the resource's extension yields the same base name for both the
    // asset path and the file-system path.
    final String withoutExt = StringHelpers.removeSuffix(tableName, "." + extension);

    InputStream input = null;

    try {
      String fileName;
      // Picks the asset path by the resource's ordinal; any ordinal other than 0, 1 or 2 throws
      // UnsupportedModeException.
      switch (resource.ordinal()) {
        case 0:
          fileName = "ShuangpinPlan/" + withoutExt + ".plist";
          break;

        case 1:
          fileName = "AssistCodeTable/" + withoutExt + ".txt";
          break;

        case 2:
          fileName = withoutExt + ".txt";
          break;

        default:
          throw new UnsupportedModeException(0);
      }

      // A missing asset throws IOException, which is caught below and leaves input null, so the
      // file-system fallback runs.
      input = context.getAssets().open(fileName);
      Log.d("CodeTableImporter", "Loaded file from assets: " + fileName);

      String message = context.getString(R.string.msg_reading_assets, tableName);
      callback.showMessage(message);

    } catch (IOException e) {
      Log.d("CodeTableImporter", "File not in assets, trying file system");
      String message = context.getString(R.string.msg_reading_filesystem);
      callback.showMessage(message);
    }

    // The fallback path is filesDir/resource.fileName/base.extension. If that file is missing,
    // message 1 and done code 0 are posted before any database is opened.
    if (input == null) {
      File filesDir = context.getFilesDir();
      File directory = new File(filesDir, resource.fileName);
      String name = StringUtils.concat(withoutExt, ".", extension);
      File file = new File(directory, name);

      if (!(file.exists())) {
        h.post(new TableMessageRunnable(callback, 1, tableName));
        h.post(new DoneCallbackRunnable(doneListener, 0));
        return;
      }

      try {
        input = new FileInputStream(file);
      } catch (FileNotFoundException e) {
        // The file can vanish between exists() and opening it; rethrow lets that checked exception
        // escape run(), which cannot declare it.
        throw rethrow(e);
      }
      Log.d("CodeTableImporter", "Loaded file from file system: " + file.getAbsolutePath());
    }

    // A null read counts as failure and posts status 7 with done code 1.
    String inputString = ExecutorHolder.readText(input);
    if (inputString == null) {
      h.post(new StatusMessageRunnable(callback, 7));
      h.post(new DoneCallbackRunnable(doneListener, 1));
      return;
    }

    Log.d("CodeTableImporter", "Starting importCodeTableReal");

    // Whitespace-only lines are dropped, but each kept line keeps its original, untrimmed text.
    ArrayList nonEmptyLines = new ArrayList();
    for (Object element : StringUtils2.lines(inputString)) {
      if (StringUtils2.trim((String) element).toString().length() > 0) {
        nonEmptyLines.add(element);
      }
    }

    ArrayList lines = new ArrayList<>(nonEmptyLines);

    // A text with zero or one usable line is refused with status 8 and done code 2 before the
    // database is opened, so the existing tables survive.
    if (lines.size() <= 1) {
      h.post(new StatusMessageRunnable(callback, 8));
      h.post(new DoneCallbackRunnable(doneListener, 2));
      return;
    }

    int progressTemp = 0;
    int total = lines.size();
    ProgressCallback progressFunc = this.progressListener;
    Integer current = progressTemp;
    progressFunc.invoke(current, total);

    String dbName = assist ? "assist.database" : "mainCodeTable.database";
    File dbFile = context.getDatabasePath(dbName);
    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);

    String pragmaStatements = "PRAGMA page_size = 4096;\nPRAGMA locking_mode = EXCLUSIVE;\nPRAGMA temp_store = MEMORY;\nPRAGMA cache_size = 40960;\nPRAGMA mmap_size = 40960;\nPRAGMA synchronous = off;";
    db.execSQL(pragmaStatements);

    // The old tables are dropped first, so an import replaces the previous data rather than
    // merging with it. The unique keys here are CodeTable.Code and TableCode."Table".
    if (assist) {
      db.execSQL("DROP TABLE IF EXISTS 'TableCode';");
      db.execSQL("DROP TABLE IF EXISTS 'CodeTable';");
      db.execSQL("CREATE TABLE IF NOT EXISTS CodeTable (Code TEXT NOT NULL UNIQUE, \"Table\" TEXT, PRIMARY KEY(Code));");
      db.execSQL("CREATE TABLE IF NOT EXISTS TableCode (\"Table\" TEXT NOT NULL UNIQUE, Code TEXT, PRIMARY KEY(\"Table\"));");
    } else {
      db.execSQL("DROP INDEX IF EXISTS 'CodeTable_index';");
      db.execSQL("DROP TABLE IF EXISTS 'CodeTable';");
      db.execSQL("CREATE TABLE IF NOT EXISTS CodeTable (Code VARCHAR NOT NULL ,\"Table\" VARCHAR NOT NULL , Weight INTEGER NOT NULL  DEFAULT 0);");
    }

    // report progress roughly once per percent
    int maxCount = Math.max(1, lines.size() / 100);
    // In assist mode rowCount keeps counting across all three passes, so progress is measured
    // against a total that grows before each later pass.
    int rowCount;

    if (assist) {
      h.post(new ProgressMessageRunnable(callback, context, 0));

      rowCount = 0;
      int errorCount = 0;
      // tableToCodeMap maps each second-column value to the concatenated first-column codes seen
      // for it, and codeToTableMap maps each code to one second-column value. Both keep file
      // order.
      LinkedHashMap tableToCodeMap = new LinkedHashMap();
      LinkedHashMap codeToTableMap = new LinkedHashMap();

      Log.d("CodeTableImporter", "Processing assist code first pass, total lines: " + lines.size());

      for (Object ptr : lines) {
        rowCount++;
        String lineStr = (String) ptr;

        List parts = StringUtils2.split(lineStr, new String[]{"\t"}, 0);

        // After more than 50 lines that lack exactly two non-empty tab fields, the import stops.
        // The tables have already been dropped and recreated empty, and status 0 and done code 2
        // are posted.
        if (parts.size() != 2 || ((CharSequence) parts.get(0)).length() == 0 || ((CharSequence) parts.get(1)).length() == 0) {
          errorCount++;
          if (errorCount > 50) {
            db.close();
            h.post(new StatusMessageRunnable(callback, 0));
            h.post(new DoneCallbackRunnable(doneListener, 2));
            return;
          }
          continue;
        }

        // A repeated code is overwritten only by a value longer or shorter than one character. For
        // example, "ab\tz" then "ab\txy" ends as xy, and "ab\txy" then "ab\tz" also keeps xy.
        if (!codeToTableMap.containsKey(parts.get(0)) || ((String) parts.get(1)).length() != 1) {
          codeToTableMap.put(parts.get(0), parts.get(1));
        }

        // Codes are joined with no separator: "a\tx" followed by "b\tx" maps x to "ab".
        if (tableToCodeMap.containsKey(parts.get(1))) {
          tableToCodeMap.put(parts.get(1), "" + tableToCodeMap.get(parts.get(1)) + parts.get(0));
        } else {
          tableToCodeMap.put(parts.get(1), parts.get(0));
        }

        // The rowCount == lines.size() test forces a last update even when the size is not a
        // multiple of maxCount; for example, 250 lines give maxCount 2.
        if (rowCount % maxCount == 0 || rowCount == lines.size()) {
          progressFunc.invoke(rowCount, total);
        }
      }

      // lines is reused: it now holds "value\tcode" rows, and total grows by their count.
      lines.clear();
      Iterator lastIt = codeToTableMap.entrySet().iterator();

      while (lastIt.hasNext()) {
        Map.Entry entry = (Map.Entry) lastIt.next();
        String reversedLine = (String) entry.getValue() + "\t" + (String) entry.getKey();
        lines.add(reversedLine);
      }

      total = total + lines.size();

      Log.d("CodeTableImporter", "Processing TableCode, total lines now: " + lines.size());

      h.post(new ProgressMessageRunnable(callback, context, 1));

      // Each pass runs in one transaction; if an exception escapes before
      // setTransactionSuccessful, endTransaction rolls the pass back.
      db.beginTransaction();

      try {
        for (Object o : lines) {
          String pairStr = (String) o;

          List pairParts = StringUtils2.split(pairStr, new String[]{"\t"}, 0);
          int sz = pairParts.size();

          // Rows that fail this check are skipped without advancing rowCount.
          if (2 > sz || sz >= 4 || ((CharSequence) pairParts.get(0)).length() == 0 || ((CharSequence) pairParts.get(1)).length() == 0) {
            continue;
          }

          rowCount++;
          if (rowCount % maxCount == 0 || rowCount == total) {
            progressFunc.invoke(rowCount, total);
          }

          ContentValues values = new ContentValues();
          // The row built above reverses the pair, so TableCode.Code receives the second-column
          // value and "Table" receives the code, which is unique because it comes from a map key.
          values.put("Code", (String) pairParts.get(0));
          values.put("\"Table\"", (String) pairParts.get(1));
          db.insert("TableCode", null, values);
        }

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }

      lines.clear();
      lastIt = tableToCodeMap.entrySet().iterator();

      while (lastIt.hasNext()) {
        Map.Entry entry2 = (Map.Entry) lastIt.next();
        String reversedLine = (String) entry2.getValue() + "\t" + (String) entry2.getKey();
        lines.add(reversedLine);
      }

      total = total + lines.size();

      Log.d("CodeTableImporter", "Processing CodeTable, total lines now: " + lines.size());

      h.post(new ProgressMessageRunnable(callback, context, 2));

      db.beginTransaction();

      try {
        for (Object o : lines) {
          String pairStr = (String) o;

          List pairParts = StringUtils2.split(pairStr, new String[]{"\t"}, 0);
          int sz = pairParts.size();

          if (2 <= sz && sz < 4 && ((CharSequence) pairParts.get(0)).length() != 0 && ((CharSequence) pairParts.get(1)).length() != 0) {
            rowCount++;

            if (rowCount % maxCount == 0 || rowCount == total) {
              progressFunc.invoke(rowCount, total);
            }

            ContentValues values = new ContentValues();
            // CodeTable.Code receives the second-column value, unique as a map key, and "Table"
            // receives its concatenated codes.
            values.put("Code", (String) pairParts.get(1));
            values.put("\"Table\"", (String) pairParts.get(0));
            db.insert("CodeTable", null, values);
          }
        }

        // Skipped rows can leave rowCount below total, so completion is reported explicitly.
        progressFunc.invoke(total, total);

        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } else {
      rowCount = 0;
      Log.d("CodeTableImporter", "Processing main code table, total lines: " + lines.size());

      h.post(new ProgressMessageRunnable(callback, context, 3));

      db.beginTransaction();

      boolean aborted = false;
      try {
        // lines without an explicit weight get an increasing default weight
        int weightCounter = 1000000;
        int errorCount = 0;

        for (Object o : lines) {
          String lineStr = (String) o;

          // The counter advances on every line, malformed ones included, so line n gets a default
          // weight of 1000000+n; for example, the third line gets 1000003.
          weightCounter++;

          List lineParts = StringUtils2.split(lineStr, new String[]{"\t"}, 0);
          int sz = lineParts.size();

          // A line is malformed when it has fewer than two or more than three fields or an empty
          // first or second field. More than 50 such lines post status 1 and abort.
          if (2 > sz || sz >= 4 || ((CharSequence) lineParts.get(0)).length() == 0 || ((CharSequence) lineParts.get(1)).length() == 0) {
            errorCount++;
            if (errorCount > 50) {
              h.post(new StatusMessageRunnable(callback, 1));
              aborted = true;
              break;
            }
            continue;
          }

          String weight;
          // An explicit third field is stored as given, with no numeric check.
          if (lineParts.size() == 3) {
            weight = (String) lineParts.get(2);
          } else {
            weight = String.valueOf(weightCounter);
          }

          rowCount++;
          if (rowCount % maxCount == 0 || rowCount == lines.size()) {
            progressFunc.invoke(rowCount, total);
          }

          ContentValues values = new ContentValues();
          // As in assist mode, the second field goes to Code and the first to "Table".
          values.put("Code", (String) lineParts.get(1));
          values.put("\"Table\"", (String) lineParts.get(0));
          values.put("Weight", weight);
          db.insert("CodeTable", null, values);
        }

        // On abort the transaction ends without success and its inserts roll back, but the DROP
        // and CREATE ran before it began, so CodeTable is left empty.
        if (!aborted) {
          h.post(new ProgressMessageRunnable(callback, context, 4));
          // The index is built after all inserts, inside the same transaction.
          db.execSQL("CREATE INDEX 'CodeTable_index' ON 'CodeTable' ('Code' ASC, 'Table' ASC, 'Weight' ASC)");

          progressFunc.invoke(total, total);

          db.setTransactionSuccessful();
        }
      } finally {
        db.endTransaction();
      }

      if (aborted) {
        db.close();
        h.post(new DoneCallbackRunnable(doneListener, 2));
        return;
      }
    }

    db.close();

    Log.d("CodeTableImporter", "Import completed successfully");

    // In assist mode lines now holds the concatenated-code rows from the last pass; in main mode
    // it holds the original non-empty lines.
    h.post(new DispatchTask(lines, callback, context, 0));
    // Done code 0 is posted only on this success path.
    h.post(new ImportFinishedRunnable(callback, doneListener, 0));
  }

  // rethrows a checked exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original exception object propagates unchanged and the
    // method never returns normally.
    throw (T) thrown;
  }
}
