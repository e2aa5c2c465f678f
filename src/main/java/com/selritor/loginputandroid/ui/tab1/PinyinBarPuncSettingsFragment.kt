/*
 * Page for editing the quick punctuation list shown on the pinyin bar, capped at seven entries by
 * disabling the add button. puncList holds the working copy. It is loaded from
 * nineKeyQuickPuncList after the view is made, given to PunctuationAdapter, changed by the edit
 * dialog and the reset button, and written back through saveList. binding holds the views and is
 * only set between onCreateView and onDestroyView.
 */
package com.selritor.loginputandroid.ui.tab1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.ConfigHolder
import unnamed.DragCallback
import unnamed.ErrorReporter
import unnamed.PunctuationAdapter
import unnamed.StateSlot
import unnamed.ChildViewFinder

/**
 * 拼音栏快捷标点管理页面
 * 最多支持 7 个快捷标点
 */
class PinyinBarPuncSettingsFragment : BaseFragment() {

    /**
     * Created in onViewCreated; lateinit means any access before then throws.
     */
    lateinit var adapter: PunctuationAdapter
    private var binding: StateSlot? = null
    val puncList = ArrayList<String>()

    // 拖拽排序回调
    private val dragCallback = DragCallback(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_pinyin_bar_punc, container, false)
        // Each required child is looked up in turn; if one is missing, the error is reported and
        // onCreateView returns null instead of a half-bound view.
        val addButton = ChildViewFinder.findChildView(view, R.id.btn_add_punc) as TextView?
            ?: return reportAndNullMissing(view, R.id.btn_add_punc)
        val resetButton = ChildViewFinder.findChildView(view, R.id.btn_reset_punc) as TextView?
            ?: return reportAndNullMissing(view, R.id.btn_reset_punc)
        val recyclerView = ChildViewFinder.findChildView(view, R.id.rv_pinyin_bar_punc) as RecyclerView?
            ?: return reportAndNullMissing(view, R.id.rv_pinyin_bar_punc)
        // The footer is only checked for presence and is not kept in binding.
        ChildViewFinder.findChildView(view, R.id.tv_punc_footer) as TextView?
            ?: return reportAndNullMissing(view, R.id.tv_punc_footer)
        // The root of the layout must be a LinearLayout, or this cast throws.
        binding = StateSlot(
            view as LinearLayout,
            addButton,
            resetButton,
            recyclerView,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared first so a recreated view does not append a second copy of the stored list.
        puncList.clear()
        puncList.addAll(AppUtils.normalizeSeparators(ConfigHolder.current().nineKeyQuickPuncList))

        // Tapping an item opens the edit dialog for that position.
        adapter = PunctuationAdapter(
            puncList
        ) { position -> showEditDialog(position) }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)

        binding!!.addButton.setOnClickListener { showEditDialog(null) }
        // Reset clears the list first, so reloadFromConfig saves an empty list and then reads the
        // stored value back.
        binding!!.resetButton.setOnClickListener {
            puncList.clear()
            reloadFromConfig()
        }

        // Sets the add button for the loaded count, so it is disabled straight away if seven
        // entries were stored.
        updateAddButtonState()
    }

    /**
     * 打开编辑或添加快捷标点的对话框
     * @param index 需要编辑的条目索引，为 null 时表示新增
     */
    private fun showEditDialog(index: Int?) {
        val editText = EditText(requireContext())
        // A null index means adding, so the field starts empty; otherwise it shows the current
        // entry.
        val initialText = index?.let { puncList[it] } ?: ""

        editText.setText(initialText)
        // Places the cursor after the existing text.
        editText.setSelection(editText.text.length)
        editText.hint = getString(R.string.pinyin_bar_quick_punc_placeholder)

        // Converts 16 dp to pixels: at density 2.0 this gives 32 px on the sides and 16 px on top.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val container = FrameLayout(requireContext()).apply {
            setPadding(padding, padding / 2, padding, 0)
            addView(editText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }

        AlertDialogBuilder(requireContext())
            .setTitle(if (index == null) R.string.pinyin_bar_quick_punc_add_title else R.string.pinyin_bar_quick_punc_edit_title)
            .setView(container)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.save) { _, _ ->
                val input = editText.text.toString().trim()
                // Input is trimmed and blank input saves nothing, so "  ; " stores ";" and "   "
                // leaves the list untouched.
                if (input.isNotEmpty()) {
                    if (index == null) {
                        puncList.add(input)
                    } else {
                        puncList[index] = input
                    }
                    // After a change, the list is redrawn, the add limit is checked again and the
                    // whole list is saved at once.
                    adapter.notifyDataChanged()
                    updateAddButtonState()
                    saveList()
                }
            }
            .show()
    }

    /**
     * 根据快捷标点的数量上限切换新增按钮的可用状态
     */
    private fun updateAddButtonState() {
        // Six entries keep the button enabled; at seven it is disabled and dimmed to 45% opacity.
        val canAdd = puncList.size < 7
        binding!!.addButton.isEnabled = canAdd
        binding!!.addButton.alpha = if (canAdd) 1.0f else 0.45f
    }

    /**
     * 将排序后的标点列表保存到用户配置中
     */
    fun saveList() {
        // Stores the list after normalizeSeparators, the same step applied when loading.
        ConfigHolder.current().setConfig(
            ConfigHolder.current()::nineKeyQuickPuncList,
            AppUtils.normalizeSeparators(puncList)
        )
    }

    /**
     * 保存当前列表，再从配置中重新加载并刷新界面
     */
    fun reloadFromConfig() {
        // Saving first makes the reload read back what was just written, so the list shows its
        // stored, normalized form.
        saveList()
        puncList.clear()
        puncList.addAll(AppUtils.normalizeSeparators(
            ConfigHolder.current().nineKeyQuickPuncList
        ))
        adapter.notifyDataChanged()
        updateAddButtonState()
    }

    override fun onDestroyView() {
        // Detaches the adapter and drops binding so the views can be released; no binding!! access
        // may run after this.
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The return type Nothing? allows only null, so callers can put this call after ?: to return
     * null from onCreateView.
     */
    private fun reportAndNullMissing(view: View, @IdRes id: Int): Nothing? {
        ErrorReporter.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }
}
