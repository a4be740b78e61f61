/*
 * Lists privilege codes stored as strings. Each row shows a rank taken from its position, plus a
 * title, description and icon chosen by the code. A "赠送N次" tag comes from listCountMap, which
 * outside code fills. convert only reads the map, so changes to it appear only after rows are
 * rebound.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 特权列表
 */
class PurchasePrivilegeAdapter(var listData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pruchase_privilege, listData) {

    /**
     * Maps a privilege code to its gifted count. LinkedHashMap keeps entries in insertion order.
     */
    val listCountMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Any code without its own branch, "9" included, falls to the else branches and gets the 精准查找
     * texts and the privilege_9 icon.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        // The rank is layoutPosition + 1, so the first row shows 1. The tag is visible only when
        // the map holds a count above 0 for the code. Its text is still set when hidden, with 0
        // used for a missing entry.
        holder.setText(R.id.tv_rank, "${holder.layoutPosition + 1}")
            .setText(
                R.id.tv_title,
                when (item) {
                    "1" -> "多看3个"
                    "2" -> "不限次打招呼"
                    "3" -> "快速沟通"
                    "4" -> "会员标识"
                    "5" -> "历史推荐"
                    "6" -> "谁看过我"
                    "7" -> "谁收藏我"
                    "8" -> "刷新相亲卡"
                    "10" -> "有意向的人"
                    else -> "精准查找"
                }
            )
            .setText(
                R.id.tv_desc, when (item) {
                    "1" -> "每天多推荐3张相亲卡"
                    "2" -> "刷到即可招呼"
                    "3" -> "电话/微信沟通"
                    "4" -> "显示尊享标识"
                    "5" -> "不错过优质对象"
                    "6" -> "查看访客信息"
                    "7" -> "对我有意向的人"
                    "8" -> "让更多人看到"
                    "10" -> "查看对我有意向的人"
                    else -> "更多条件筛选"
                }
            )
            .setVisible(
                R.id.tv_tag,
                listCountMap.containsKey(item) && (listCountMap[item] ?: 0) > 0
            )
            .setText(R.id.tv_tag, "赠送${listCountMap[item] ?: 0}次")
            .setImageResource(
                R.id.iv_icon, when (item) {
                    "1" -> R.mipmap.ic_purchase_privilege_1
                    "2" -> R.mipmap.ic_purchase_privilege_2
                    "3" -> R.mipmap.ic_purchase_privilege_3
                    "4" -> R.mipmap.ic_purchase_privilege_4
                    "5" -> R.mipmap.ic_purchase_privilege_5
                    "6" -> R.mipmap.ic_purchase_privilege_6
                    "7" -> R.mipmap.ic_purchase_privilege_7
                    "8" -> R.mipmap.ic_purchase_privilege_8
                    "10" -> R.mipmap.ic_purchase_privilege_10
                    else -> R.mipmap.ic_purchase_privilege_9
                }
            )
    }

}
