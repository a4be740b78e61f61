/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and the hash code both come from the
 * wrapped function, so two adapters around the same function count as the same observer. onChanged
 * forwards each value to that function.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatActivityObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: T) = function(t)
}
