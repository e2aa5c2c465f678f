package unnamed

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The confirm button of the extended-dictionary dialogs for the downloaded file [name]
 * (files/ExtendedTables/name.txt). Mode 0 deletes the file; mode 1 imports it into extended.db.
 * Both run off the main thread and show the list again afterwards.
 */
class ExtendedSourceClickListener(
    val fragment: ExtendedDictFragment,
    val name: String,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val appContext = fragment.requireContext().applicationContext
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (mode == 0) {
                deleteDictFile(appContext, "ExtendedTables/$name.txt", fragment)
            } else {
                // Invalid lines are skipped (IntCallback 12); the import itself gives up after too many.
                val imported = try {
                    DictionaryDatabaseInitializer(appContext, 0)
                        .importExtendedDictionary(name, { _, _ -> }, IntCallback(12))
                } catch (e: Exception) {
                    false
                }
                withContext(Dispatchers.Main) {
                    if (!imported) {
                        Toast.makeText(appContext, R.string.extended_dict_import_failed, Toast.LENGTH_SHORT).show()
                    }
                    fragment.reloadEntries()
                }
            }
        }
    }
}
