/*
 * Opens the purchase screen, passing the activity and 17, but only when the callback receives code
 * 1; any other code does nothing.
 */
package com.app.xijiexiangqin.ui.activity

class ChatActivityPhoneRequestPurchaseCallback(private val activity: ChatActivity) : (Int) -> Unit {
            override fun invoke(code: Int) {
                if (code == 1) {
                    PurchaseActivity.toActivity(
                        activity,
                        17
                    )
                }
            }
        }
