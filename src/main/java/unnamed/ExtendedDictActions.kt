/*
 * Handles list-item callbacks from the extended dictionary screen, with the action code choosing
 * the effect. Code 0 checks a named source's row total before offering an import. Code 1 confirms
 * unloading a loaded cell, and code 2 confirms deleting a source. Any other code reloads the
 * entries, but only while the fragment's binding still exists. The confirm buttons pass the work
 * on to ExtendedSourceClickListener or DialogActionListener, and every branch returns Unit.
 */
package unnamed

import android.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import com.selritor.loginputandroid.util.PaidFeatureGuard

class ExtendedDictActions(
  val fragment: ExtendedDictFragment,
  val action: Int,
) : ItemListener {
  override fun invoke(p1: Any?): Any {
    when (action) {
      0 -> (p1 as String).let { name ->
        if (PaidFeatureGuard.guardOrPrompt(fragment)) {
          // Fall back to the raw name when the trimmed one is not a safe file name
          fun String.sanitize(): String = trim().takeIf {
            // A trimmed name passes only if it is non-empty, has no NUL, slash or backslash, and
            // contains no "..". For example, " abc " becomes "abc".
            it.isNotEmpty() && '\u0000' !in it && it != "." && it != ".." && '/' !in it && '\\' !in it && ".." !in it
          } ?: this
          val safeName = name.sanitize()
          val ctx = fragment.requireContext()
          // The parent directory is created first, so that opening the database file cannot fail
          // because its folder is missing.
          val dbFile = ctx.getDatabasePath("extended.db").also { it.parentFile?.mkdirs() }
          val db = SQLiteDatabase.openOrCreateDatabase(dbFile, null)
          val total = try {
            DictionaryDatabaseInitializer.createTables(db)
            // A null result from toggleMode counts as 0 rows for this name.
            val selfRows = DictionaryDatabaseInitializer.toggleMode(db, safeName)?.rowCount ?: 0
            // The figure checked against the limit is the count from deleteCellAndUpdateRows minus
            // the rows toggleMode reports for this name.
            DictionaryDatabaseInitializer.deleteCellAndUpdateRows(db) - selfRows
          } catch (e: Throwable) { ResourceCloser.closeFinally(db, e); throw e }
          db.close()
          // A total of 1,000,000 or more shows only an informational dialog, while 999,999 still
          // reaches the import prompt.
          if (total >= 1000000) {
            AlertDialog.Builder(fragment.requireContext())
              .setTitle(R.string.extended_dict_too_large_total)
              .setPositiveButton(android.R.string.ok, null)
              .show()
          } else {
            AlertDialog.Builder(fragment.requireContext())
              .setTitle(fragment.getString(R.string.extended_dict_import_confirm_title, name))
              .setMessage(R.string.extended_dict_import_confirm_msg)
              .setPositiveButton(R.string._import, ExtendedSourceClickListener(fragment, name, 1))
              .setNegativeButton(R.string.cancel, null)
              .show()
          }
        }
      }
      1 -> (p1 as ExtendedCell).let { row ->
        AlertDialog.Builder(fragment.requireContext())
          .setTitle(R.string.extended_dict_unload_confirm_title)
          .setMessage(fragment.getString(R.string.extended_dict_unload_confirm_msg, row.name))
          .setPositiveButton(R.string.extended_dict_unload, DialogActionListener(fragment, 6, row))
          .setNegativeButton(R.string.cancel, null)
          .show()
      }
      2 -> (p1 as String).let { name ->
        AlertDialog.Builder(fragment.requireContext())
          .setTitle(R.string.extended_dict_delete_source_title)
          .setMessage(fragment.getString(R.string.extended_dict_delete_source_msg, name))
          .setPositiveButton(R.string.delete, ExtendedSourceClickListener(fragment, name, 0))
          .setNegativeButton(R.string.cancel, null)
          .show()
      }
      else -> (p1 as Boolean).let { _ -> if (fragment.binding != null) fragment.reloadEntries() }
    }
    return Unit
  }
}
