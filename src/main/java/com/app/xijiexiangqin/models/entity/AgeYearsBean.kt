/*
 * Pairs a group label with its list of year values.
 */
package com.app.xijiexiangqin.models.entity

data class AgeYearsBean(var group:String,var years:List<Int>)
