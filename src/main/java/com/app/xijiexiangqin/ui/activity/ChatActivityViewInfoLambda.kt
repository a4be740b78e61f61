/*
 * Implements a one-argument function over an Int position that does nothing.
 */
package com.app.xijiexiangqin.ui.activity

internal object ChatActivityViewInfoLambda : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
    }
}
