/*
 * Holds an image resource id and an info string as an immutable value.
 */
package com.jason.myapplication

data class CardData(val imageRes: Int, val info: String)
