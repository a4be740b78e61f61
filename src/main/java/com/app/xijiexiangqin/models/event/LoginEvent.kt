/*
 * Data class event carrying one login flag, compared by value.
 */
package com.app.xijiexiangqin.models.event

data class LoginEvent(var isLogin:Boolean)
