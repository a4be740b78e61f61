/*
 * Lets the user pause or resume their card recommendation and manage do-not-disturb time ranges.
 * The pause switch mirrors the cached account's isRecommend flag. Tapping the switch row sends
 * is_recommend through userInfoViewModel; on success it updates the cached current user, refreshes
 * userViewModel and redraws the switch and subtitle. Time ranges live in one local list that the
 * adapter shares: the server load replaces it whole, while add, edit and delete patch it only
 * after the server callback fires.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCardSettingBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.NotDisturbTimeBean
import com.app.xijiexiangqin.ui.adapter.CardSettingTimeRangeAdapter
import com.app.xijiexiangqin.ui.dialog.CardPauseConfirmDialog
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.ui.dialog.NotDisturbTimeSelectDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/card_setting")
class CardSettingActivity : BaseActivity<ActivityCardSettingBinding>() {


    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[UserInfoViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {

        userViewModel.userData.observe(this) {

            // isRecommend == 0 means the card is paused, shown as a checked switch
            binding.swPause.setOnCheckedChangeListener(null)
            binding.swPause.isChecked = it?.account?.isRecommend == 0
            setSubtitle()

            // This listener is set again on every userData emission, replacing the previous one.
            // The row compares the switch with cached isRecommend, so when they disagree in any
            // other way a tap does nothing.
            binding.layoutSwitch.setOnClickListener {


                // Resuming (switch on, cached 0) sends 1 at once, with no confirmation.
                if (binding.swPause.isChecked && UserManager.getCurrentUser()?.account?.isRecommend == 0) {
                    userInfoViewModel.updateUserInfo("is_recommend", 1, {

                        UserManager.getCurrentUser()?.account?.isRecommend = 1
                        binding.swPause.setCheckedNoEvent(false)
                        userViewModel.updateUserInfo()
                        setSubtitle()
                    }, { _, msg ->

                        setSubtitle()
                        ToastUtil.show(msg)
                    })
                } else if (!binding.swPause.isChecked && UserManager.getCurrentUser()?.account?.isRecommend == 1) {


                    // Pausing needs confirmation, and a status of 1 means the user accepted.
                    CardPauseConfirmDialog(this) { status ->

                        if (status == 1) {


                            userInfoViewModel.updateUserInfo("is_recommend", 0, {

                                UserManager.getCurrentUser()?.account?.isRecommend = 0
                                userViewModel.updateUserInfo()
                                setSubtitle()
                                binding.swPause.setCheckedNoEvent(true)

                            }, { _, msg ->

                                ToastUtil.show(msg)
                                setSubtitle()
                            })
                        } else {

                            // A declined pause leaves the switch off and resets the subtitle to
                            // match.
                            binding.swPause.isChecked = false
                            setSubtitle()
                        }

                    }.show()
                }
            }
        }


        val timeList = mutableListOf<NotDisturbTimeBean>()

        val adapter = CardSettingTimeRangeAdapter(timeList)
        binding.rvTime.adapter = adapter
        binding.btnBlock.setOnClickListener {
            ARouter.getInstance().build("/app/my_block").navigation(this)
        }
        // 添加免打扰时段：新时段可删除
        binding.btnAddTime.setOnClickListener {
            // The dialog fills in the bean's times before its callback runs. A null id with
            // operation 0 creates a new range, and the range the server returns is appended.
            val bean = NotDisturbTimeBean(beginType = 1)
            NotDisturbTimeSelectDialog(this, bean) {
                userInfoViewModel.notDisturbTimeOperate(null, bean.beginType, bean.endType, bean.begin, bean.end, 0) {
                    timeList.add(it)
                    adapter.notifyItemInserted(timeList.size - 1)
                }
            }.show()
        }


        adapter.setOnItemChildClickListener { _, view, position ->


            if (view.id == R.id.layout_item) {

                val bean = timeList[position]
                // Ranges whose isCanDel is not 1 open the edit dialog, and the others open a
                // delete prompt.
                if (bean.isCanDel != 1) {
                    NotDisturbTimeSelectDialog(this, bean) {

                        userInfoViewModel.notDisturbTimeOperate(bean.id, bean.beginType, bean.endType, bean.begin, bean.end, 0) {

                            // The dialog edits this same bean inside timeList, so redrawing the
                            // position shows the new times.
                            binding.rvTime.adapter?.notifyItemChanged(position)
                        }
                    }.show()
                } else {

                    CommonTipDialog(this).setTitle("")
                        .setContent("删除后，在${bean.begin}-${if (bean.endType == 2) "次日" else ""}${bean.end}期间，其他用户可向您拨打电话")
                        .setCancelBtnText("不删除").setBtnText("确认删除")
                        .setLimitBackgroundColor().setBtnClickListener {
                            // A final argument of 1 deletes the range, where 0 saves it.
                            userInfoViewModel.notDisturbTimeOperate(bean.id, bean.beginType, bean.endType, bean.begin, bean.end, 1) {

                                // The position is the one captured at click time and is used
                                // unchanged when the server callback fires.
                                timeList.removeAt(position)
                                binding.rvTime.adapter?.notifyItemRemoved(position)
                            }
                        }.show()
                }
            }
        }


        // A full server load replaces every range in the shared list.
        userInfoViewModel.notDisturbTimeLiveData.observe(this) {


            timeList.clear()
            timeList.addAll(it)
            binding.rvTime.adapter?.notifyDataSetChanged()
        }
        // The result arrives through the observer above.
        userInfoViewModel.getNotDisturbTime()
    }

    private fun setSubtitle() {


        // The text follows the switch, so this must run after every change to isChecked.
        binding.tvSubTitle.text = if (binding.swPause.isChecked) "您已暂停相亲卡推荐，其他用户无法查看您的相亲卡" else "开启暂停相亲卡推荐，其他用户无法查看您的相亲卡，同时系统也不会向您推荐相亲卡"
    }
}
