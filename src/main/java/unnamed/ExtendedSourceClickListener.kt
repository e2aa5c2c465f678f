package unnamed

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The confirm button of the extended-dictionary dialogs for the downloaded file [name]
 * (files/ExtendedTables/name.txt). Mode 0 deletes the file; mode 1 imports it into extended.db.
 * Both run off the main thread and show the list again afterwards; the cloud detail page's Load now
 * (mode 1) shows whether the table was loaded.
 */
class ExtendedSourceClickListener(
    val fragment: Fragment,
    val name: String,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Taken before launching, because requireContext throws once the fragment is detached. The
        // application context outlives the fragment.
        val appContext = fragment.requireContext().applicationContext
        // The work runs on IO and is cancelled when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (mode == 0) {
                // Mode 0 must come from an ExtendedDictFragment, or this cast throws.
                deleteDictFile(appContext, "ExtendedTables/$name.txt", fragment as ExtendedDictFragment)
            } else {
                // Invalid lines are skipped (IntCallback 12); the import itself gives up after too many.
                val imported = try {
                    DictionaryDatabaseInitializer(appContext, 0)
                        .importExtendedDictionary(name, { _, _ -> }, IntCallback(12))
                } catch (e: Exception) {
                    // Any exception counts as a failed import, so the user sees a toast instead of
                    // the coroutine failing.
                    false
                }
                // The toast and view updates must run on the main thread.
                withContext(Dispatchers.Main) {
                    if (!imported) {
                        Toast.makeText(appContext, R.string.extended_dict_import_failed, Toast.LENGTH_SHORT).show()
                    }
                    // Any fragment other than CloudDetailFragment must be an ExtendedDictFragment.
                    if (fragment is CloudDetailFragment) {
                        if (imported) fragment.showLoadedStatus() else fragment.showDownloadedOnlyStatus()
                    } else (fragment as ExtendedDictFragment).reloadEntries()
                }
            }
        }
    }
}
