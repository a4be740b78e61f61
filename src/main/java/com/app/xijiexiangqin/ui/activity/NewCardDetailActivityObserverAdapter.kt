/*
 * Wraps a Kotlin function as a LiveData Observer, so that each value the observer receives is
 * passed straight to that function.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NewCardDetailActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers are equal when they wrap the same function, and hashCode follows that function
     * too, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
