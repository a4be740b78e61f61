/*
 * Collects a daily do-not-disturb window in two steps on one bottom sheet and writes each pick
 * straight into the caller's NotDisturbTimeBean. The first confirm moves currentStep from 1 to 2
 * and reruns initView, which swaps the picker's behaviour, default hour, button label and end-time
 * visibility. The second confirm dismisses the sheet and calls onConfirm, which reads the result
 * from the shared bean.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View

import com.app.xijiexiangqin.databinding.DialogNotDisturbTimeSelectBinding
import com.app.xijiexiangqin.models.entity.NotDisturbTimeBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotDisturbTimeSelectDialog(
    context: Context,
    private val time: NotDisturbTimeBean,
    private val onConfirm: () -> Unit
) : BottomSheetDialog(
    context,
    com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog
) {

    private lateinit var binding: DialogNotDisturbTimeSelectBinding

    // 1 免打扰开始时间，2 免打扰结束时间
    private var currentStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNotDisturbTimeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back press and outside taps cannot close the sheet, and btnClose dismisses without
        // calling onConfirm.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        initView()

        binding.btnConfirm.setOnClickListener {
            if (currentStep == 1) {
                currentStep = 2
                initView()
            } else {
                dismiss()
                onConfirm()
            }
        }

    }

    private fun initView() {

        // Each picker selection updates time at once, before any confirm, so the values stay in
        // the caller's bean even if the user then closes the sheet.
        binding.pickerView.setOnTimeSelectListener { hourStr, minuteStr ->
            if (currentStep == 1) {
                time.begin = "$hourStr:$minuteStr"
                binding.tvStartTime.text = Html.fromHtml(
                    "每天<font color='#FF3F70'>$hourStr:$minuteStr</font>开始"
                )
            } else {
                // begin must already hold a value here, either from a step-1 pick or from the
                // caller, or the !! throws. With begin 21:30, an end of 22:00 or 21:30 gives
                // endType 1 (当日), while 08:00 gives endType 2 (次日).
                val startHourMinuteStr = time.begin!!.split(":")

                // 结束时间不早于开始时间为当日结束，否则为次日结束
                if (hourStr.toInt() > startHourMinuteStr[0].toInt() || (hourStr.toInt() == startHourMinuteStr[0].toInt() && minuteStr.toInt() >= startHourMinuteStr[1].toInt())) {
                    binding.tvEndTime.text = Html.fromHtml(
                        "<font color='#FF3F70'>当日$hourStr:$minuteStr</font>结束"
                    )
                    time.endType = 1
                } else {
                    binding.tvEndTime.text = Html.fromHtml(
                        "<font color='#FF3F70'>次日$hourStr:$minuteStr</font>结束"
                    )
                    time.endType = 2
                }

                time.end = "$hourStr:$minuteStr"
            }
        }

        // The default hour is the saved begin or end hour. If that hour is missing or not a
        // number, it falls back to 21 for the start and 8 for the end.
        binding.pickerView.setDefaultTime(
            if (currentStep == 1) {
                (time.begin?.split(":")?.get(0))?.toIntOrNull() ?: 21
            } else {
                (time.end?.split(":")?.get(0))?.toIntOrNull() ?: 8
            }
        )

        // tvEndTime is shown only in step 2, while the end time is being picked.
        if (currentStep == 1) {
            binding.btnConfirm.text = Html.fromHtml(
                "确认免打扰 <font color='#FFFA78'>开始</font> 时间"
            )
            binding.tvEndTime.visibility = View.GONE
        } else {
            binding.btnConfirm.text = Html.fromHtml(
                "确认免打扰 <font color='#FFFA78'>结束</font> 时间"
            )
            binding.tvEndTime.visibility = View.VISIBLE
        }

    }

}
