/*
 * Shows a top-anchored, full-width dialog that explains why photo permissions are requested.
 * Callers show it just before requesting permissions and dismiss it in their permission result
 * handler.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.app.xijiexiangqin.R

/**
 * 申请权限时在屏幕顶部说明权限的用途；系统授权框有结果后由调用方关闭
 */
class PermissionExplainDialog(
    context: Context,
    private val message: String = "为了选取和上传照片，需要您授予相册和摄像头的权限。"
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_explain)
        // If the layout has no tv_content view, the message is simply not set.
        findViewById<TextView>(R.id.tv_content)?.text = message
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A dim amount of zero leaves the screen behind undarkened while the system prompt is
            // up.
            setDimAmount(0f)
        }
    }
}
