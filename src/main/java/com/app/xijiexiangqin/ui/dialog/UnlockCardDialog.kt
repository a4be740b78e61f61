/*
 * Shows a non-cancelable confirmation before spending on a card: cardType 0 means a refresh, any
 * other value an exact unlock. It reads the current user's account from UserManager and the candy
 * prices from AppConfig. If the user has free times of that kind, it shows a cost of one time and
 * how many remain; otherwise it shows the candy price and the candy balance, with candy artwork.
 * Confirm closes the dialog and runs the caller's callback; the dialog itself spends nothing.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogUnlockCardBinding
import com.app.xijiexiangqin.models.UserManager

class UnlockCardDialog(
    context: Context,
    private val cardType: Int,
    private val onConfirm: (() -> Unit)
) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // free times of this dialog's kind: refreshes, or exact-search unlocks
        val freeTimes = UserManager.currentUser?.account?.let { if (cardType == 0) it.freeKeyRefreshTimes else it.freeExactUnlockTimes }
        // true when no free times are left and the cost is paid in candy
        var isOomph = if (freeTimes ?: 0 > 0) {
            false
        } else {
            true
        }
        var binding = DialogUnlockCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            setCancelable(false) //不允许点击关闭
            setCanceledOnTouchOutside(false)
        }
        // The remaining-count line is hidden when the matching balance is below one; in candy
        // mode, 0 coins hides it.
        if (!isOomph) {
            if (freeTimes ?: 0 < 1) {
                binding.tvLastNum.visibility = View.GONE
            }
        } else {
            if ((UserManager.currentUser?.account?.coins ?: 0) < 1) {
                binding.tvLastNum.visibility = View.GONE
            }
        }

        if (cardType == 0) {
            binding.tvTitle.text = "刷新相亲卡需要"
            if (!isOomph) {
                binding.tvType.text = "刷新次数"
            } else {
                binding.tvType.text = "[喜糖]"
            }
            // With no free refreshes this shows the configured candy price, or the text "null"
            // when AppConfig.config is not loaded.
            binding.tvNum.text =
                if (!isOomph) "1次" else "${AppConfig.config?.cardRefreshCostCoins}"
            binding.tvLastNum.text =
                if (!isOomph) "剩余${UserManager.currentUser?.account?.freeKeyRefreshTimes}次" else "剩余${UserManager.currentUser?.account?.coins}喜糖"
        } else {
            // Works out the free-or-candy choice again from freeExactUnlockTimes, which is the
            // value freeTimes already held for this card type.
            val isOomphExactUnlock = if (UserManager.currentUser?.account?.freeExactUnlockTimes?:0 > 0){
                false
            }else{
                true
            }
            binding.tvTitle.text = "解锁该相亲卡"
            if (!isOomphExactUnlock) {
                binding.tvType.text = "查看次数"
            } else {
                binding.tvType.text = "[喜糖]"
            }
            binding.tvNum.text =
                if (!isOomphExactUnlock) "1次" else "${AppConfig.config?.exactUnlockCostCoins}"
            binding.tvLastNum.text =
                if (!isOomphExactUnlock) "剩余${UserManager.currentUser?.account?.freeExactUnlockTimes}次" else "剩余${UserManager.currentUser?.account?.coins}喜糖"
            // Copied back so the artwork choice below uses the exact-unlock decision.
            isOomph = isOomphExactUnlock
        }
        if (isOomph){
            binding.ivTopBg.setImageResource(R.mipmap.ic_unlock_dialog_top_bg_candy)
            binding.ivTop.setImageResource(R.mipmap.ic_unlock_dialog_top_img_candy)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The dialog closes before onConfirm runs, so the callback can open another dialog or
        // screen.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
    }
}
