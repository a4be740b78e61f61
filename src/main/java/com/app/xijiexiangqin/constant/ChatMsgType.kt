/*
 * Integer codes that tag chat message kinds, the interaction actions inside them and click types.
 * The click types are negative, which keeps them apart from the positive message codes.
 */
package com.app.xijiexiangqin.constant

object ChatMsgType {
    const val INTERACTIVE_MSG = 1000
    const val INTERACTIVE_TIP_MSG = 2000
    const val AUDIT_TIP_MSG = 2001
    const val INTERACTIVE_RESULT_MSG = 3000

    /**系统消息*/
    const val SYSTEM_MSG = 918

    object Interactive {
        const val HI = 9001
        const val WECHAT = 9002
        const val PHONE = 9003
    }

    object ClickType {
        const val CLICK_TYPE_REPORT_MSG = -9
        const val CLICK_TYPE_REPORT_CARD = -8
    }
}
