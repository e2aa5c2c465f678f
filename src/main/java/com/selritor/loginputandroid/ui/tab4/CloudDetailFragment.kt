/*
 * Shows one cloud record's details, taken from the fragment arguments, and drives its download.
 * The download button leads to downloadDictionary, which picks the target file and asks for
 * confirmation, then runs downloadCloudTable(file) in a coroutine tied to the view. The load
 * dialog's buttons lead either to loadDownloadedAfterConfirm or to the downloaded-only status. The
 * status methods share one status line, progress bar and button, and the loaded-record methods
 * read the record and recordType fields set in onViewCreated. Keyboard background records also get
 * a preview image, loaded in a coroutine.
 */
package com.selritor.loginputandroid.ui.tab4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.cloud.CloudRecord
import com.selritor.loginputandroid.cloud.CloudRecordType
import com.selritor.loginputandroid.ime.ConfigManager
import com.selritor.loginputandroid.ui.tab2.InputModeSettings
import kotlinx.coroutines.launch
import unnamed.CloudDetailBinding
import unnamed.CloudImageLoader
import unnamed.DictionaryResource
import unnamed.EditorViews
import unnamed.ExtendedSourceClickListener
import unnamed.InputSchemeStore
import unnamed.IntCallback
import unnamed.Plan
import unnamed.PlanFileWriter
import unnamed.PlanSwitcher
import unnamed.PlanUpdateFailed
import unnamed.downloadCloudTable
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 云端码表详情页：展示码表元信息并提供下载入口。
 */
class CloudDetailFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. After that, binding throws, so late
     * callbacks must check _binding first.
     */
    private var _binding: CloudDetailBinding? = null
    val binding get() = _binding!!
    /**
     * Both are lateinit and set in onViewCreated. Methods that read them before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var record: CloudRecord
    lateinit var recordType: CloudRecordType
    /**
     * The preferences are created on first use and without locking, so the first access must come
     * while the fragment is attached, or requireContext throws.
     */
    val prefs by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getSharedPreferences("cloud_dicts", Context.MODE_PRIVATE)
    }
    /**
     * Holds a set of recordName values, not display names. It is read here to mark the record as
     * downloaded and to choose the overwrite wording.
     */
    val downloadedNamesKey = "downloaded_names"
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no bundle was passed. Missing strings become "" and missing
        // counts become 0. A missing timestamp becomes null rather than 0, though formatTime
        // prints both the same way.
        val args = requireArguments()
        record = CloudRecord(
            args.getString("recordName") ?: "",
            args.getString("recordTypeRaw") ?: "",
            args.getString("name") ?: "",
            args.getString("description") ?: "",
            args.getString("uploader") ?: "",
            args.getInt("downloads", 0),
            args.getInt("voteUp", 0),
            args.getInt("voteDown", 0),
            if (args.containsKey("createdAt")) args.getLong("createdAt") else null,
            if (args.containsKey("modifiedAt")) args.getLong("modifiedAt") else null
        )
        // valueOf throws for an unknown or empty name. For example, an absent "recordTypeEnum"
        // gives "", which falls back to MAIN_CODE_TABLES.
        recordType = try {
            CloudRecordType.valueOf(args.getString("recordTypeEnum") ?: "")
        } catch (e: Throwable) {
            CloudRecordType.MAIN_CODE_TABLES
        }

        // 加载并展示云表详细信息。
        binding.textDetailName.text = record.name
        // An empty description or uploader shows a dash placeholder instead of a blank line.
        binding.textDetailDescription.text = record.description.ifEmpty { "—" }
        binding.textDetailUploader.text = record.uploadUserName.ifEmpty { "—" }
        binding.textDetailCreated.text = formatTime(record.createdAt)
        binding.textDetailModified.text = formatTime(record.modifiedAt)
        // Uses locale grouping, so 12345 shows as "12,345" in an English locale.
        binding.textDetailDownloads.text = NumberFormat.getIntegerInstance(Locale.getDefault()).format(record.downloadTimes)

        // orEmpty covers a null set from the preferences, so a fresh install shows no status.
        val downloaded = prefs.getStringSet(downloadedNamesKey, emptySet()).orEmpty()
        if (downloaded.contains(record.recordName)) {
            binding.textDetailStatus.isVisible = true
            binding.textDetailStatus.text = getString(R.string.tab4_already_downloaded)
            binding.textDetailStatus.setTextColor(requireContext().getColor(android.R.color.holo_green_dark))
        }

        binding.button.setOnClickListener { downloadDictionary() }

        // 键盘皮肤显示预览图
        if (recordType == CloudRecordType.KEYBOARD_BACKGROUNDS) {
            binding.layoutPreview.isVisible = true
            binding.progressPreview.isVisible = true
            binding.textPreviewError.isVisible = false
            // The coroutine is cancelled when the view is destroyed, so the loader does not
            // outlive the binding.
            viewLifecycleOwner.lifecycleScope.launch {
                loadPreviewImage()
            }
        }

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            // Skipped when the activity has no support action bar.
            title = record.name
        }
    }

    /**
     * 将时间戳格式化为可读日期文本。
     */
    fun formatTime(ms: Long?): String {
        // Null, zero and negative timestamps all print "—". Format errors also print "—".
        if (ms == null || ms <= 0) {
            return "—"
        }
        return try {
            dateFormat.format(Date(ms))
        } catch (e: Throwable) {
            "—"
        }
    }

    /**
     * 显示下载异常状态并弹出提示。
     */
    fun showErrorStatus(message: String) {
        // Re-enables the button that the download confirmation disabled, and shows the message
        // both in red on the status line and as a long toast.
        binding.progressDetail.isVisible = false
        binding.button.isEnabled = true
        binding.textDetailStatus.isVisible = true
        binding.textDetailStatus.text = message
        binding.textDetailStatus.setTextColor(requireContext().getColor(android.R.color.holo_red_dark))
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * 展示下载完成并已加载选中后的状态。
     */
    fun showLoadedStatus() {
        binding.progressDetail.isVisible = false
        binding.button.isEnabled = true
        binding.textDetailStatus.isVisible = true
        // Like the downloaded-only status, this hides progress, re-enables the button and uses
        // green text; only the string differs.
        binding.textDetailStatus.text = getString(R.string.tab4_loaded_and_selected, record.name)
        binding.textDetailStatus.setTextColor(requireContext().getColor(android.R.color.holo_green_dark))
    }

    /**
     * 展示仅下载完成（未执行选中/加载）的状态。
     */
    fun showDownloadedOnlyStatus() {
        binding.progressDetail.isVisible = false
        binding.button.isEnabled = true
        binding.textDetailStatus.isVisible = true
        binding.textDetailStatus.text = getString(R.string.tab4_downloaded_only, record.name)
        binding.textDetailStatus.setTextColor(requireContext().getColor(android.R.color.holo_green_dark))
    }

    /**
     * 预览图片加载失败时的占位状态。
     */
    fun showPreviewProgress() {
        // Hides both the spinner and the image and shows the preview error text, which leaves the
        // preview area in its failed state.
        binding.progressPreview.isVisible = false
        binding.imagePreview.isVisible = false
        binding.textPreviewError.isVisible = true
    }

    /**
     * 判断当前记录类型下载后是否可以直接加载——不同码表类型对当前输入模式的要求不同。
     */
    fun canLoadAfterDownload(): Boolean = when (recordType) {
        // A main table can be loaded only when ConfigManager's input mode is 2 or 3; for example,
        // mode 1 gives false.
        CloudRecordType.MAIN_CODE_TABLES -> {
            val inputMode = ConfigManager.getInstance().getInputMode()
            inputMode == 2 || inputMode == 3
        }

        CloudRecordType.ASSIST_CODE_TABLES, CloudRecordType.KEYBOARD_MAPS -> true
        // Follows the extended dictionary flag in the config. BOOT_BUTTONS, KEYBOARD_BACKGROUNDS
        // and MAP_REV fall to false.
        CloudRecordType.EXTENDED_TABLES -> ConfigManager.getInstance().extendedDict
        else -> false
    }

    /**
     * 弹出是否立即加载的确认对话框，取消则跳过加载仅停留下载完成状态。
     */
    fun showLoadAfterDownloadDialog(file: File) {
        // The button is re-enabled before asking. setCancelable(false) means only a button can
        // close the dialog, so one of the two status paths always runs.
        binding.progressDetail.isVisible = false
        binding.button.isEnabled = true
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.tab4_load_after_download_title))
            setMessage(getString(R.string.tab4_load_after_download_msg, record.name))
            setPositiveButton(getString(R.string.tab4_load_now)) { _, _ ->
                loadDownloadedAfterConfirm(file)
            }
            setNegativeButton(getString(R.string.tab4_skip_load)) { _, _ ->
                showDownloadedOnlyStatus()
            }
            setCancelable(false)
        }.show()
    }

    /**
     * The download button's action: works out the file the record is written to (a folder of the
     * files dir by record type; the shuangpin reverse map gets a "_rev" suffix), asks for
     * confirmation (overwrite wording when the file or the record was downloaded before) and then
     * downloads it. A record name that would leave its folder is refused.
     */
    fun downloadDictionary() {
        // The when covers every record type. For example, a MAP_REV record named "Foo" maps to
        // files/ShuangpinPlan/Foo_rev.plist.
        val (dirName, extension) = when (recordType) {
            CloudRecordType.MAIN_CODE_TABLES -> "CodeTable" to "txt"
            CloudRecordType.ASSIST_CODE_TABLES -> "AssistCode" to "txt"
            CloudRecordType.BOOT_BUTTONS -> "BootButtons" to "plist"
            CloudRecordType.KEYBOARD_MAPS, CloudRecordType.MAP_REV -> "ShuangpinPlan" to "plist"
            CloudRecordType.KEYBOARD_BACKGROUNDS -> "KeyboardBackgrounds" to "png"
            CloudRecordType.EXTENDED_TABLES -> "ExtendedTables" to "txt"
        }
        // The trimmed name becomes the file name, so names with separators, ".." or NUL are
        // rejected before any path is built. For example, "a/b" shows the error status.
        val name = record.name.trim()
        if (name.isEmpty() || name == "." || name == ".." || name.contains('/') || name.contains('\\') ||
            name.contains("..") || name.contains('\u0000')
        ) {
            showErrorStatus("Invalid record name: " + record.name)
            return
        }
        val suffix = if (recordType == CloudRecordType.MAP_REV) "_rev" else ""
        val file = File(File(requireContext().filesDir, dirName), "$name$suffix.$extension")
        val downloaded = prefs.getStringSet(downloadedNamesKey, emptySet()).orEmpty()
        // Uses the overwrite wording if either the file is on disk or the recordName is in the
        // preference set.
        val message = if (file.exists() || downloaded.contains(record.recordName)) {
            getString(R.string.tab4_confirm_overwrite, record.name)
        } else {
            getString(R.string.tab4_confirm_download, record.name)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.tab4_download_title))
            .setMessage(message)
            .setPositiveButton(getString(R.string.tab4_download)) { _, _ ->
                binding.progressDetail.isVisible = true
                // Disabling the button blocks a second download while this one runs. A status
                // method re-enables it later.
                binding.button.isEnabled = false
                binding.textDetailStatus.isVisible = false
                viewLifecycleOwner.lifecycleScope.launch { downloadCloudTable(file) }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /** Loads the keyboard background preview of the record into the preview area. */
    suspend fun loadPreviewImage() = CloudImageLoader(this).load()

    /**
     * Loads the downloaded file as the current table of its kind (main code table, assist code plan
     * or shuangpin plan, by its name without extension) as the input-mode page's plan picker applies
     * a plan: the config through [PlanSwitcher], then a table's file into its database, its messages
     * on the status line. An extended table goes through the extended dictionary's import.
     */
    fun loadDownloadedAfterConfirm(file: File) {
        // Extended tables are handed to ExtendedSourceClickListener with the file name without its
        // extension, and nothing below runs.
        if (recordType == CloudRecordType.EXTENDED_TABLES) return ExtendedSourceClickListener(this, file.nameWithoutExtension, 1).onClick(null, 0)
        // Any other type, including KEYBOARD_MAPS, is treated as a shuangpin plan.
        val kind = when (recordType) {
            CloudRecordType.MAIN_CODE_TABLES -> DictionaryResource.CODE_TABLE
            CloudRecordType.ASSIST_CODE_TABLES -> DictionaryResource.ASSIST
            else -> DictionaryResource.SHUANGPIN
        }
        // The scheme is looked up by file name without extension, so "Foo.txt" is looked up as
        // "Foo". No match gives a null effect.
        val entry = InputSchemeStore(requireContext().filesDir).findScheme(kind, file.nameWithoutExtension)
        val effect = entry?.let { PlanSwitcher(ConfigManager.getInstance()).resolve(InputModeSettings.currentModeState(), Plan(it)) }
        // The file was just replaced, so a table already in use is loaded again too.
        when {
            // Shuangpin plans need only the config switch. Other kinds also load the file, and
            // their callback shows the loaded status only when done is true and the view still
            // exists.
            effect == null || effect is PlanUpdateFailed -> showDownloadedOnlyStatus()
            kind == DictionaryResource.SHUANGPIN -> showLoadedStatus()
            else -> PlanFileWriter.load(requireContext(), file.name, kind == DictionaryResource.ASSIST, IntCallback(10),
                { done -> if (done == true && _binding != null) showLoadedStatus() else Unit }, EditorViews().also { it.messageView = binding.textDetailStatus })
        }
    }

    /** After a download that is not loaded at once: shows the record as downloaded. */
    fun reloadRecords() = showDownloadedOnlyStatus()

    /**
     * Inflated without attaching, because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CloudDetailBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. Any later binding access throws.
        _binding = null
    }
}
