/*
 * Supplies the thirteen steps of the guide to a ViewPager2. It creates each step's fragment by
 * page position in a fixed order, from the relation and gender steps through the profile questions
 * to the photo step.
 */
package com.app.xijiexiangqin.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepAgeFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepCarFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepDegreeFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepGenderFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepHeightFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepHouseFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepIncomeFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepMaritalTypeFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepMarriageTimeFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepOnlyChildFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepPhotoFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepRelationFragment
import com.app.xijiexiangqin.ui.fragment.guide.GuideStepWorkCityFragment

class GuidePageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must stay in step with the branches of createFragment: positions 0 to 11 are listed
     * explicitly, and 12 falls through to the photo step.
     */
    override fun getItemCount(): Int = 13

    override fun createFragment(position: Int): Fragment {
        // Each request makes its own newInstance call, so a page that FragmentStateAdapter asks
        // for again gets a fragment from a new call. Any position outside 0 to 11 yields the photo
        // step.
        return when (position) {
            0 -> GuideStepRelationFragment.newInstance()
            1 -> GuideStepGenderFragment.newInstance()
            2 -> GuideStepAgeFragment.newInstance()
            3 -> GuideStepWorkCityFragment.newInstance()
            4 -> GuideStepHeightFragment.newInstance()
            5 -> GuideStepDegreeFragment.newInstance()
            6 -> GuideStepIncomeFragment.newInstance()
            7 -> GuideStepHouseFragment.newInstance()
            8 -> GuideStepCarFragment.newInstance()
            9 -> GuideStepOnlyChildFragment.newInstance()
            10 -> GuideStepMaritalTypeFragment.newInstance()
            11 -> GuideStepMarriageTimeFragment.newInstance()
            else -> GuideStepPhotoFragment.newInstance()

        }
    }
}
