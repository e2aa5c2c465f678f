package unnamed

import android.content.DialogInterface
import android.widget.EditText

/**
 * The save button of the code-table row editor: hands the trimmed field texts to the dialog's
 * host as a row. The weight field is null for assist tables, whose rows have no third column.
 */
class RowSaver(
    private val firstField: EditText,
    private val secondField: EditText,
    private val weightField: EditText?,
    private val dialog: CodeTableEditDialog,
) : DialogInterface.OnClickListener {
    /**
     * Blank fields give empty strings, never null. The third column is "" whenever weightField is
     * null.
     */
    override fun onClick(d: DialogInterface?, which: Int) {
        val row = PlanRow(
            firstField.text.toString().trim(),
            secondField.text.toString().trim(),
            weightField?.text?.toString()?.trim() ?: "",
        )
        // With no host set, the row is built and then dropped.
        dialog.dialogHost?.invoke(row)
    }
}
