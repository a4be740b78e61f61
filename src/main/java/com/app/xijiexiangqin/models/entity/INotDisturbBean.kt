/*
 * Defines read-only, nullable begin and end strings, each paired with an Int type.
 */
package com.app.xijiexiangqin.models.entity

/**
 * 免打扰设置接口
 */
interface INotDisturbBean {
    val begin: String?
    val beginType: Int?
    val end: String?
    val endType: Int?
}
