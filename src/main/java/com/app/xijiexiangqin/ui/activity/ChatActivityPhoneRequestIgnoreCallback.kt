/*
 * Callback that receives a code and discards it without acting.
 */
package com.app.xijiexiangqin.ui.activity

object ChatActivityPhoneRequestIgnoreCallback : (Int) -> Unit {
            override fun invoke(code: Int) {
            }
        }
