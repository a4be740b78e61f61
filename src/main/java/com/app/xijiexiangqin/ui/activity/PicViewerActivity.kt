/*
 * Shows a card's extra photos in a ViewPager, along with its gender, birth year and occupation,
 * and opens on the page index passed in the intent. A position label tracks the selected page, and
 * the previous and next buttons step one page at a time while staying within range.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivityPicViewerBinding
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.PicViewerAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/pic_viewer")
class PicViewerActivity : BaseActivity<ActivityPicViewerBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Passing false to statusBarDarkFont gives light status bar icons.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
        }.init()


        // A missing "pos" extra opens on the first photo.
        val pos = intent.getIntExtra("pos",0)
        val card = intent.getParcelableExtra<LoveCard>("card")
        binding.vpPic.setPageTransformer(false, null)
        // Without a card, no adapter is set and the labels stay unfilled.
        if (card != null) {
            binding.tvGender.text = if (card.gender == AppConfig.Gender.BOY) "男生" else "女生"
            binding.tvYear.text = DateUtil.getBirthYearText(card.birthday)
            binding.tvJob.text = card.occupation
            binding.vpPic.adapter = PicViewerAdapter(card.otherImages)
            // The label starts at page 1. If pos is not 0, setCurrentItem below fires
            // onPageSelected and corrects it.
            binding.tvPos.text = "1/${card.otherImages?.size}"
        }
        binding.vpPic.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // For example, with 5 photos, selecting position 2 shows "3/5".
                binding.tvPos.text = "${position + 1}/${binding.vpPic.adapter?.count}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.vpPic.setCurrentItem(pos,false)
        binding.btnLast.setOnClickListener {
            // Taps on the first page do nothing.
            if(binding.vpPic.currentItem == 0)
                return@setOnClickListener
            binding.vpPic.setCurrentItem(binding.vpPic.currentItem-1,true)
        }
        binding.btnNext.setOnClickListener {
            // Taps on the last page (count - 1) do nothing.
            if(binding.vpPic.currentItem == binding.vpPic.adapter?.count!! - 1)
                return@setOnClickListener
            binding.vpPic.setCurrentItem(binding.vpPic.currentItem+1,true)
        }

    }
}
