/*
 * After a 500 ms start delay, runs a loop. Each round checks whether the named table still has any
 * row with WordLen 0 and, if one exists, runs a 500-row update on the
 * SqliteDatabase.defaultOptions context. It waits 500 ms between rounds and stops once the check
 * finds nothing or the user dictionary database is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Fills in WordLen for rows still at 0, in batches of 500, until none are left.
class WordLenUpdater(
  val lookup: PinyinLookup,
  val tableName: String,
) {
  suspend fun invoke(scope: CoroutineScope) {
    delay(500)
    while (true) {
      // The cursor is closed by use, and moveToFirst is true only when at least one row exists.
      val needsUpdate = PinyinLookup.userDictDb?.query(
        "SELECT 1 FROM \"" + tableName + "\" WHERE WordLen = 0 LIMIT 1",
        emptyList<Any>()
      )?.use { it.moveToFirst() } ?: false
      if (needsUpdate) {
        val db = PinyinLookup.userDictDb
        if (db != null) {
          withContext(SqliteDatabase.defaultOptions) {
            db.execute(
              "UPDATE \"" + tableName + "\" SET WordLen = length(Word) " +
              "WHERE rowid IN (SELECT rowid FROM \"" + tableName + "\" WHERE WordLen = 0 LIMIT 500)",
              emptyList<Any>()
            )
          }
        }
      }
      if (!needsUpdate) break
      delay(500)
    }
  }
}
