/*
 * Asks the love-card view model to block the loaded card's user. It passes 0 as the user id when
 * no card is loaded, and on success it toasts and closes the chat.
 */
package com.app.xijiexiangqin.ui.activity

class ChatActivityBlockUserCallback(private val activity: ChatActivity) : () -> Unit {
        override fun invoke() {
            activity.loveCardViewModel.blockUser(
                activity.loveCard?.userId ?: 0,
                ChatActivityBlockSuccessCallback(activity)
            )
        }
    }
