/*
 * Supplies the options menu for several settings screens and picks its behaviour by menuType: 1
 * for boot button settings, 2 for custom code tables, 3 for the extended dictionary, 4 for a
 * MenuController, and 0 or any unlisted value for screens that clear the menu and only handle the
 * up button. The fragment arrives untyped and each branch casts it to the class it expects, so a
 * mismatched menuType and fragment throws ClassCastException when that branch runs. Android calls
 * onCreateMenu, then onPrepareMenu before display, then onMenuItemSelected for each tap.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.EditText
import androidx.core.view.MenuProvider

import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.tab1.SubscriptionFragment
import com.selritor.loginputandroid.ui.tab2.BootButtonEditFragment
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment
import com.selritor.loginputandroid.util.PaidFeatureGuard

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MenuDispatcher(val menuType: Int, val fragment: Any) : MenuProvider {

    private fun onMenuCreated(menu: Menu) {}
    private fun onMenuReset(menu: Menu) {}
    private fun onMenuShown(menu: Menu) {}
    private fun onMenuHidden(menu: Menu) {}
    private fun onMenuRefresh(menu: Menu) {}
    private fun onMenuUpdated(menu: Menu) {}
    private fun onMenuCleared(menu: Menu) {}
    private fun onMenuAttached(menu: Menu) {}
    private fun onMenuDetached(menu: Menu) {}
    private fun onMenuChanged(menu: Menu) {}

    /**
     * Types 0 and unlisted values clear the menu instead of inflating one. Type 4 leaves inflation
     * to the controller, which is not handed the menu or the inflater.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (this.menuType) {
            0 -> {
                menu.clear()
            }
            1 -> {
                inflater.inflate(R.menu.boot_button_settings_menu, menu)
            }
            2 -> {
                inflater.inflate(R.menu.custom_codetable_menu, menu)
            }
            3 -> {
                inflater.inflate(R.menu.extended_dict_menu, menu)
            }
            4 -> {
                (this.fragment as MenuController).onInflateMenu()
            }
            else -> {
                menu.clear()
            }
        }
    }

    /**
     * Only type 4 does any per-display preparation; the other types keep their inflated items as
     * they are.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (this.menuType) {
            0, 1, 2, 3 -> {}

            4 -> {
                (this.fragment as MenuController).onPrepareMenu()
            }
            else -> {}
        }
    }

    /**
     * Returning true marks the item as consumed; false lets other menu providers or the activity
     * handle it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (this.menuType) {
            0 -> {
                // android.R.id.home is the action bar's up button; here it pops the navigation
                // back stack of the edit screen.
                if (item.itemId == android.R.id.home) {
                    Navigation.findNavController(this.fragment as BootButtonEditFragment).popBackStack()
                    return true
                } else {
                    return false
                }
            }
            1 -> {
                val fragment = this.fragment as BootButtonSettings
                if (item.itemId == R.id.action_import) {
                    // guardOrPrompt gates the import on the paid feature. The item is reported as
                    // handled even when the guard refuses, so the tap goes nowhere else.
                    if (PaidFeatureGuard.guardOrPrompt(fragment)) {
                        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.addCategory("android.intent.category.OPENABLE")
                        intent.type = "*/*"
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("application/xml", "text/xml", "application/octet-stream", "text/plain"))
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                        fragment.pickVisualLauncher.launch(arrayOf("*/*"), null)
                    }
                    return true
                } else if (item.itemId != R.id.action_create) {
                    return false
                } else {
                    // Creating a config asks for a name in a dialog. The positive button hands the
                    // EditText to DialogActionListener, and cancel just dismisses the dialog.
                    if (PaidFeatureGuard.guardOrPrompt(fragment)) {
                        val editText = EditText(fragment.requireContext())
                        editText.hint = fragment.getString(R.string.enter_config_name)
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.create_new_config))
                            .setView(editText)
                            .setPositiveButton(fragment.getString(R.string.create), DialogActionListener(editText, 1, fragment))
                            .setNegativeButton(fragment.getString(R.string.cancel), null)
                            .show()
                    }
                    return true
                }
            }
            2 -> {
                val fragment = this.fragment as CustomCodetableSettings
                if (item.itemId == R.id.menu_add) {
                    // Opens the editor destination with no arguments.
                    Navigation.findNavController(fragment).navigate(R.id.action_custom_codetable_settings_to_editor, null, null)

                    return true
                } else if (item.itemId == R.id.menu_import) {
                    fragment.permissionLauncher.launch(arrayOf("text/plain"), null)
                    return true
                } else if (item.itemId == R.id.menu_export) {
                    // The export name carries the current local time as yyyyMMdd_HHmmss, so
                    // exports made in different seconds do not share a name.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val fileName = "custom_codetables_" + timeStamp + ".txt"
                    fragment.textFilePickerLauncher.launch(fileName, null)
                    return true
                } else if (item.itemId == R.id.menu_delete_all) {
                    // Deleting every code table waits for confirmation; DialogClickHandler runs
                    // only from the Delete All button.
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle("Delete All Code Tables")
                        .setMessage("Are you sure you want to delete all custom code tables? This action cannot be undone.")
                        .setPositiveButton("Delete All", DialogClickHandler(0, fragment))
                        .setNegativeButton("Cancel", null)
                        .show()

                    return true
                } else {
                    return false
                }
            }
            3 -> {
                // Adding a dictionary opens a picker that accepts text/plain or any file.
                if (item.itemId == R.id.menu_add) {
                    (this.fragment as ExtendedDictFragment).filePickerLauncher.launch(arrayOf("text/plain", "*/*"), null)
                    return true
                } else {
                    return false
                }
            }
            4 -> {
                // The controller decides whether the item was consumed.
                return (this.fragment as MenuController).onItemSelected()
            }
            else -> {
                // Unlisted types treat the fragment as a SubscriptionFragment and pop its back
                // stack on the up button.
                if (item.itemId == android.R.id.home) {
                    Navigation.findNavController(this.fragment as SubscriptionFragment).popBackStack()
                    return true
                } else {
                    return false
                }
            }
        }
    }
}
