/*
 * Callback that receives a code and discards it without acting.
 */
package com.app.xijiexiangqin.ui.activity

object ChatActivityViewInfoIgnoreCallback : (Int) -> Unit {
        override fun invoke(code: Int) {

        }
    }
