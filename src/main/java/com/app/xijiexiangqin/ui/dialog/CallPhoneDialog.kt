/*
 * Shows a contact number with its middle digits masked, plus a summary of the card's owner, and
 * offers to dial or copy the number. Type 0 opens the dialer with the number and any other type
 * copies it to the clipboard, but only type 1 restyles the button as a green copy-to-WeChat
 * button. Neither button dismisses the dialog, and the say-hi button only reports 0 to
 * sayHiClickCallback.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogCallPhoneBinding
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.ClipboardUtil
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide

class CallPhoneDialog(
    context: Context,
    private val text: String,
    private val card: LoveCard?,
    private val type: Int = 0,
    private val showSayHi: Boolean = true,
    private val sayHiClickCallback: (Int) -> Unit,
) : Dialog(context) {
    private lateinit var binding: DialogCallPhoneBinding

    // type = 0 是打电话   不等于0的话就是复制微信

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCallPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable())
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        try {
            // Keeps the first three characters and everything from index 7, so "13812345678" shows
            // as "138****5678". Text shorter than 7 characters makes substring throw; the
            // exception is caught and tvPhone keeps its layout text.
            binding.tvPhone.text = "${text?.substring(0, 3)}****${text?.substring(7)}"
        } catch (e: Exception) {

        }

        binding.btnSayHi.visibility = if (showSayHi) View.VISIBLE else View.GONE
        if (type == 1) {
            binding.btnCallPhone.text = "复制去微信添加"
            val drawable =
                context.getDrawable(R.mipmap.ic_detail_wx_share)
            drawable?.setTint(Color.WHITE)
            binding.btnCallPhone.helper.setIconNormalLeft(drawable)
            binding.btnCallPhone.helper.setBackgroundColorNormal(Color.parseColor("#07C160"))
        }

        if (card != null) {
            // Any gender other than AppConfig.Gender.BOY is shown as female.
            binding.tvGender.text = if (card.gender == AppConfig.Gender.BOY) "男生" else "女生"
            binding.tvYear.text = DateUtil.getBirthYearText(card.birthday)
            binding.tvJob.text = card.occupation
            binding.tvName.text = card.user?.nickname
            binding.tvRelation.text = AppConfig.getRelationTypeText(card.relationType)
            Glide.with(context)
                .load(card.user?.avatar)
                .centerCrop()
                .placeholder(R.mipmap.ic_card_default_avatar)
                .into(binding.ivAvatar)
        }

        binding.btnSayHi.setOnClickListener {
            sayHiClickCallback(0)
        }

        binding.btnCallPhone.setOnClickListener {
            if (type == 0) {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills the dialer with the number, and the user still places the
                // call.
                intent.data = Uri.parse("tel:$text")
                context.startActivity(intent)
            } else {
                ClipboardUtil.copyToClipboard(context, text)
            }
        }

    }
}
