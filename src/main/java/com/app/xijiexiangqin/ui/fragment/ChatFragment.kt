/*
 * Shows the chat tab: a paged list of instant-messaging conversations, an optional announcement
 * header, and counters for contacted, collected and viewed-by users. initView sets up the click
 * gates and the LiveData observers, attaches a conversation listener to the IM SDK, and loads the
 * first page. The shared conversationList is changed by paging, by SDK listener callbacks and by
 * event-driven reloads, and each change goes through sortList so the adapter shows it in
 * descending orderKey order. nextSeq carries the paging cursor between getConversationList calls,
 * and onDestroyView removes the listener.
 */
package com.app.xijiexiangqin.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.FragmentChatBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.chat.CustomMessage
import com.app.xijiexiangqin.models.entity.AnnouncementBean
import com.app.xijiexiangqin.models.event.RefreshConversationListEvent
import com.app.xijiexiangqin.ui.activity.ChatActivity
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.adapter.ChatListAdapter
import com.app.xijiexiangqin.ui.dialog.ChatListWarnDialog
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseFragment<FragmentChatBinding>() {

    /**
     * Holds the latest announcement from the LiveData; the header click opens the dialog only
     * after one has arrived.
     */
    private var announcementBean: AnnouncementBean? = null
    /**
     * Passed to the adapter at construction; every change to it is followed by sortList, which
     * notifies the adapter.
     */
    private val conversationList = arrayListOf<V2TIMConversation>()
    private val chatListAdapter = ChatListAdapter(conversationList)
    /**
     * Paging cursor taken from the last successful page; when it is 0, the next successful result
     * replaces the list instead of appending to it.
     */
    private var nextSeq = 0L
    /**
     * Kept so that onDestroyView can unregister the same listener instance.
     */
    private var conversationListener: V2TIMConversationListener? = null
    private val commonViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(CommonViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A click must pass two gates before a conversation opens: an incomplete registration or a
        // default nickname sends the user to avatar setup, and isVerified() returning 0 sends them
        // to authentication.
        chatListAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.currentUser?.account?.regInfoFillStatus == 0
                || UserManager.currentUser?.account?.nicknameType == 0
            ) {
                ToastUtil.show("请先完善信息")
                ARouter.getInstance().build("/app/set_avatar_and_nickname")
                    .navigation(requireContext())
                return@setOnItemClickListener
            }
            if (UserManager.currentUser?.account?.isVerified() == 0) {
                ARouter.getInstance().build("/app/hi_authenticate")
                    .navigation(requireContext())
                return@setOnItemClickListener
            }
            val conversation = chatListAdapter.data[position]
            val lastMessage = conversation.lastMessage
            // elem type 2 is a custom message
            if (lastMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val customElem = lastMessage.customElem
                // The custom elem's bytes are decoded as UTF-8 JSON into a CustomMessage.
                val customMessage =
                    Gson().fromJson(customElem.data.toString(Charsets.UTF_8), CustomMessage::class.java)
                // If chatStatus is 4 and the last message was received rather than sent, the
                // peer's card detail opens with mode 3 instead of the chat, and the unread count
                // is left unchanged.
                if (customMessage.chatStatus == 4 && !lastMessage.isSelf) {
                    NewCardDetailActivity.toThis(
                        requireActivity(),
                        conversation.userID,
                        3
                    )
                    return@setOnItemClickListener
                }
            }
            // Clears the unread count up to now before opening the chat; both callbacks are empty,
            // so navigation goes ahead whether or not the clear succeeds.
            V2TIMManager.getConversationManager()
                .cleanConversationUnreadMessageCount(conversation.conversationID, System.currentTimeMillis(), 0, object : V2TIMCallback {
                    override fun onSuccess() {

                    }

                    override fun onError(code: Int, desc: String) {

                    }
                })
            ChatActivity.toActivity(
                requireContext(),
                conversation
            )
        }

        // The header is inflated once and reused; it is added only when an announcement with an id
        // arrives.
        val inflate = View.inflate(requireContext(), R.layout.view_chat_list_header, null)
        inflate.setOnClickListener {
            if (announcementBean != null)
                ChatListWarnDialog(requireContext(), announcementBean!!.title, announcementBean!!.content).show()
        }
        val tvDesc = inflate.findViewById<TextView>(R.id.tv_desc)
        tvDesc.isSelected = true
        inflate.findViewById<ImageView>(R.id.btn_close)
            .setOnClickListener {
                // This removes the header only until the next announcement emission with an id
                // adds it back.
                chatListAdapter.removeAllHeaderView()
            }
        binding.rvChat.adapter = chatListAdapter
        binding.refreshLayout.setOnLoadMoreListener {
            getConversationList()
        }
        // Starts with no header so that it appears only once the announcement has loaded.
        chatListAdapter.removeAllHeaderView()
        // Text and the stored bean are updated on every emission, but the header is attached only
        // when the id is non-null.
        commonViewModel.announcementLiveData.observe(this) {
            if (it.id != null) {
                chatListAdapter.addHeaderView(inflate)
            }
            tvDesc.text = it.lineContent
            announcementBean = it
        }
        chatListAdapter.setEmptyView(R.layout.view_empty_message_list)
        commonViewModel.getAnnouncement(1)

        getUserViewModel().userData.observe(this) {
            binding.tvContactCount.text = (it?.account?.chattedNum ?: 0).toString()
            binding.tvCollectCount.text = (it?.account?.collectNum ?: 0).toString()
            binding.tvViewedCount.text = (it?.account?.visitedByNum ?: 0).toString()
            // The new-visitor badge is hidden at 0 and capped above 99; for example, 150 shows
            // "99+" while 99 shows "99".
            val num = (it?.account?.visitedByNumNew ?: 0)
            binding.tvViewedNewCount.visibility = if (num == 0) View.GONE else View.VISIBLE
            binding.tvViewedNewCount.text = if (num > 99) "99+" else num.toString()
        }
        binding.layoutContact.setOnClickListener {
            ARouter.getInstance().build("/app/contacted")
                .navigation(requireContext())
        }
        binding.layoutViewed.setOnClickListener {
            ARouter.getInstance().build("/app/view_me")
                .navigation(requireContext())
        }
        binding.layoutCollect.setOnClickListener {
            ARouter.getInstance().build("/app/collect")
                .navigation(requireContext())
        }
        // Keeps the list current between page loads by applying SDK pushes directly to
        // conversationList.
        V2TIMManager.getConversationManager()
            .addConversationListener(object : V2TIMConversationListener() {
                // New conversations are appended and then re-sorted.
                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                    super.onNewConversation(conversationList)
                    if (conversationList != null) {
                        this@ChatFragment.conversationList.addAll(conversationList)
                        sortList()
                    }
                }

                // Each changed conversation replaces any entry with the same conversationID, so
                // the list keeps one copy per ID; sortList then restores the order.
                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                    super.onConversationChanged(conversationList)
                    if (conversationList != null) {
                        for (i in conversationList) {
                            this@ChatFragment.conversationList.removeIf { it.conversationID == i.conversationID }
                            this@ChatFragment.conversationList.add(i)
                        }
                        sortList()
                    }
                }
            }.also { conversationListener = it })
        getConversationList()
    }

    /**
     * Unregisters before super so the SDK stops calling back into views that are being destroyed.
     */
    override fun onDestroyView() {
        conversationListener?.let { V2TIMManager.getConversationManager().removeConversationListener(it) }
        conversationListener = null
        super.onDestroyView()
    }

    /**
     * Requests up to 20 conversations starting at nextSeq. The first page clears the list and
     * later pages append. finishLoadMore receives isFinished, so the refresh layout stops offering
     * more pages once the SDK reports the end, and nextSeq then advances to the returned cursor.
     */
    private fun getConversationList() {
        V2TIMManager.getConversationManager()
            .getConversationList(nextSeq, 20, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    if (nextSeq == 0L) {
                        conversationList.clear()
                    }
                    conversationList.addAll(v2TIMConversationResult.conversationList)
                    sortList()
                    binding.refreshLayout.finishLoadMore(0, true, v2TIMConversationResult.isFinished)
                    nextSeq = v2TIMConversationResult.nextSeq
                }

                override fun onError(code: Int, desc: String) {
                    // nextSeq is left unchanged, so the next load-more retries the same page.
                    binding.refreshLayout.finishLoadMore(false)
                }
            })
    }

    /**
     * Sorting by the negated orderKey gives descending order; for example, keys 5, 9, 7 become 9,
     * 7, 5. The adapter is notified even when there is nothing to sort.
     */
    private fun sortList() {
        if (conversationList.size > 1) {
            conversationList.sortBy { -it.orderKey }
        }
        chatListAdapter.notifyDataSetChanged()
    }

    /**
     * Runs on the main thread. It waits one second, then reloads from the first page, so the
     * fetched page replaces the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshConversationListEvent(event: RefreshConversationListEvent) {
        LogUtil.e("eventbus: handleRefreshConversationListEvent")
        // Launched in the fragment's lifecycleScope, so a pending reload is cancelled if the
        // fragment is destroyed before the delay ends.
        lifecycleScope.launch {
            delay(1000)
            nextSeq = 0
            getConversationList()
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = ChatFragment().apply {
            arguments = Bundle()
        }
    }
}
