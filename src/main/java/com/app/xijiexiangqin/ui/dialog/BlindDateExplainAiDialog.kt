/*
 * Runs a three-step questionnaire in a bottom sheet, one step each for the config's features,
 * dateFeatures and demands lists. Each step shows at most six options, with that step's checked
 * items placed first. Confirm is enabled only when exactly two are checked. Refresh swaps the
 * unchecked options for ones not yet offered, and showedData tracks what has been offered. Going
 * back and forward reloads a step from its own entry in checkedList. On the last step, confirm
 * sends one comma-joined string per step to onChecked.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogBlindDateExplainAiBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.ExplainAiStepAdapter
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Ai 说明弹窗
 */
class BlindDateExplainAiDialog(
    context: Context, private val onChecked: (List<String>) -> Unit
) : BottomSheetDialog(context, R.style.Theme_BottomSheetDialog) {

    /**
     * currentPage is only advanced and reset, in refresh and on step changes. currentStep (0..2)
     * indexes both dataList and checkedList.
     */
    private var currentPage = 0
    private var currentStep = 0

    /**
     * A null entry, from missing config, is read as empty by getData, so that step offers only its
     * checked items.
     */
    private val dataList = listOf(
        AppConfig.config?.advantages?.features,
        AppConfig.config?.advantages?.dateFeatures,
        AppConfig.config?.advantages?.demands,
    )
    /**
     * One list per step, handed to the adapter by reference. The confirm check and the final
     * callback both read these lists.
     */
    private val checkedList = listOf(
        mutableListOf<String>(), mutableListOf<String>(), mutableListOf<String>(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogBlindDateExplainAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet).background =
                ColorDrawable(Color.TRANSPARENT)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.tvStep.text = Html.fromHtml("<font color='#FF3F70'>${currentStep + 1}</font>/3")
        // After each change the confirm state is recomputed. It is enabled at exactly two checked,
        // not at one or three.
        val adapter = ExplainAiStepAdapter(getData(), checkedList[currentStep]) {
            binding.btnConfirm.isEnabled = checkedList[currentStep].size == 2
        }
        adapter.animationEnable = false
        binding.rvList.itemAnimator = null
        binding.rvList.addItemDecoration(
            GridSpacingItemDecoration(
                2, AutoSizeUtils.dp2px(context, 16f), AutoSizeUtils.dp2px(context, 16f), false
            )
        )
        binding.rvList.adapter = adapter
        binding.btnRefresh.setOnClickListener {
            // Wraps to 0 once currentPage*6 reaches the source size. With 10 options, the second
            // press sets it to 2, and 12 >= 10 resets it.
            currentPage++
            if ((currentPage) * 6 >= (dataList[currentStep]?.size
                    ?: 0)
            ) currentPage = 0
            // Keeps the checked items in place and removes the rest. It then appends getData's new
            // items minus the checked ones, so checked items are not listed twice.
            adapter.data.removeAll { !checkedList[currentStep].contains(it) }
            val newData = getData()
            newData.removeAll { checkedList[currentStep].contains(it) }
            adapter.data.addAll(newData)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        // Both step handlers reset the page and reload that step's checks and data. They do not
        // clear showedData, which carries over between steps.
        binding.btnPre.setOnClickListener {
            if (currentStep > 0) {
                currentStep--
                currentPage = 0
                binding.tvStep.text = Html.fromHtml("<font color='#FF3F70'>${currentStep + 1}</font>/3")
                binding.btnConfirm.text = (if (currentStep < 2) "下一步" else "确定")
            }
            binding.btnPre.visibility = if (currentStep == 0) View.GONE else View.VISIBLE
            adapter.setCheckData(checkedList[currentStep])
            adapter.setNewInstance(getData())
            binding.btnConfirm.isEnabled = checkedList[currentStep].size == 2
            binding.tvTitle.text = if (currentStep == 0) "您家孩子的特点？"
            else if (currentStep == 1) "您家孩子的相亲优势？" else "孩子对${if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) "女" else "男"}方的要求"
        }
        binding.btnConfirm.setOnClickListener {
            if (currentStep < 2) {
                currentStep++
                currentPage = 0
                binding.tvStep.text = Html.fromHtml("<font color='#FF3F70'>${currentStep + 1}</font>/3")
                binding.btnConfirm.text = (if (currentStep < 2) "下一步" else "确定")
                if (currentStep > 0) binding.btnPre.visibility = View.VISIBLE
                adapter.setCheckData(checkedList[currentStep])
                adapter.setNewInstance(getData())
                binding.btnConfirm.isEnabled = checkedList[currentStep].size == 2
            } else {
                // For example, two picks per step give three strings such as "a,b", "c,d" and
                // "e,f".
                onChecked(checkedList.map { it.joinToString(",") })
                dismiss()
            }
            binding.tvTitle.text = if (currentStep == 0) "您家孩子的特点？"
            else if (currentStep == 1) "您家孩子的相亲优势？" else "孩子对${if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) "女" else "男"}方的要求"
        }
    }

    /**
     * Holds the items already offered, for all steps together, so refresh prefers unseen items.
     */
    private var showedData = mutableListOf<String>()
    private fun getData(): MutableList<String> {
        val list = dataList[currentStep].orEmpty().filter {
            !checkedList[currentStep].contains(it) && !showedData.contains(it)
        }.toMutableList()
        // When fewer unseen items remain than free slots, the history is cleared and the selection
        // rebuilt. A source shorter than the free slots is offered whole.
        if (list.size < 6 - checkedList[currentStep].size && showedData.isNotEmpty()) {
            // 所有数据都已显示
            showedData.clear()
            // The retry ends because showedData is now empty, which makes the condition false.
            return getData()
        }
        // Only the items actually offered are recorded as shown.
        list.take(6 - checkedList[currentStep].size).let {
            showedData.addAll(it)
        }
        // With 2 checked and 10 candidates, 4 candidates are taken and the 2 checked items are put
        // in front, giving 6. take(6) caps the result if more items are checked.
        return list.take(6 - checkedList[currentStep].size).toMutableList()
            .also { data ->
                data.addAll(0, checkedList[currentStep])
            }.take(6).toMutableList()
    }
}
