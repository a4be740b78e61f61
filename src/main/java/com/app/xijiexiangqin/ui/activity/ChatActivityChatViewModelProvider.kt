/*
 * Supplies the chat screen's ChatViewModel through the AndroidX ViewModelProvider, scoped to the
 * given activity. When no factory is passed in, it builds a BaseViewModelFactory from that same
 * activity.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.viewmodel.ChatViewModel

class ChatActivityChatViewModelProvider(
        private val activity: BaseActivity<*>,
        private val factory: ViewModelProvider.Factory?
    ) : () -> BaseViewModel {
        override fun invoke(): BaseViewModel {
            // ViewModelProvider.get returns the instance already held for this activity if one
            // exists, so repeated calls share one ChatViewModel until the activity's
            // ViewModelStore is cleared.
            return ViewModelProvider(
                activity
                ,
                factory
                    ?: BaseViewModel.BaseViewModelFactory(
                        activity
                    )
            ).get(
                ChatViewModel::class.java
            )
        }
    }
