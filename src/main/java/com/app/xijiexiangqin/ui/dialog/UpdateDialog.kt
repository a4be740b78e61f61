/*
 * Shows an app update prompt with the version and description from an UpdateBean. A forced update
 * hides the close button and blocks cancelling. Tapping update calls onUpdateClick and swaps the
 * button for a progress bar and text. The caller then drives progress through setProgress and can
 * restore the button with showDownload; both need onCreate to have run first.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import com.app.xijiexiangqin.databinding.DialogUpdateBinding
import com.app.xijiexiangqin.models.entity.UpdateBean

class UpdateDialog(context: Context,val updateBean:UpdateBean) : Dialog(context) {
    var onUpdateClick:(()->Unit)?=null
    private lateinit var binding: DialogUpdateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Clipping is turned off on the window's decor and the root view so parts of the layout
        // can draw outside their parent's bounds.
        window?.setBackgroundDrawable(ColorDrawable())
        (window?.decorView as ViewGroup?)?.apply {
            clipChildren = false
            clipToPadding = false
        }
        super.onCreate(savedInstanceState)
        binding = DialogUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.clipChildren = false
        binding.root.clipToPadding = false
        binding.tvDesc.movementMethod = ScrollingMovementMethod()
        binding.tvVersion.text = updateBean.versionBean?.version
        binding.tvDesc.movementMethod = ScrollingMovementMethod()
        binding.tvDesc.text = updateBean.versionBean?.describe
        // When forceUpgradable is true, the close button is hidden and back or outside taps do
        // nothing, so the update button is the only way forward.
        binding.btnClose.visibility=if (updateBean.forceUpgradable) View.GONE else View.VISIBLE
        if (updateBean.forceUpgradable){
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The callback runs first; the view then switches to progress mode, with the bar at its
        // layout default until setProgress is called.
        binding.btnUpdate.setOnClickListener {
            onUpdateClick?.invoke()
            binding.progressBar.visibility=View.VISIBLE
            binding.btnUpdate.visibility=View.GONE
            binding.progressTv.visibility=View.VISIBLE
        }
    }

    /**
     * Formats the label, so 42 gives "升级中42%"; %% prints a literal percent sign. Before show() has
     * run onCreate, binding is uninitialized and this throws.
     */
    fun setProgress(progress:Int){
        binding.progressTv.text=String.format("升级中%d%%",progress)
        binding.progressBar.progress=progress
    }
    /**
     * Returns the view to its state before the tap, so the user can start the update again.
     */
    fun showDownload(){
        binding.progressBar.visibility=View.GONE
        binding.btnUpdate.visibility=View.VISIBLE
        binding.progressTv.visibility=View.GONE
    }

}
