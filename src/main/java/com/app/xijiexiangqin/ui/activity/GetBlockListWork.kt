/*
 * Merges fetched audit records into the local audit table for the current user, using id 0 if none
 * is signed in, and then calls activity.queryBlock().
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.AppDatabase
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Audit

/**
 * 审核结果存入本地库后查出未提示的违规项。同一审核流程已提示过的保留 isShowed，
 * 服务端已不再返回的记录删掉。在 IO 线程调用。
 */
fun getBlockListWork(activity: MainActivity, list: List<Audit>) {
    val dao = AppDatabase.getInstance().auditDao()
    val userId = UserManager.getCurrentUser()?.account?.id ?: 0
    val saved = dao.getAudit(userId)
    list.forEach { audit ->
        if (audit.userId == null) {
            audit.userId = userId
        }
        val old = saved.firstOrNull { it.itemId == audit.itemId }
        // Example: saved item 7 with flow 3 has already been shown; an incoming item 7 with flow 3
        // keeps 1, while flow 4 resets it to 0.
        audit.isShowed = if (old != null && old.flowId == audit.flowId) old.isShowed else 0
    }
    saved.filter { old -> list.none { it.itemId == old.itemId } }.forEach {
        dao.delete(it)
    }
    dao.insert(*list.toTypedArray())
    activity.queryBlock()
}
