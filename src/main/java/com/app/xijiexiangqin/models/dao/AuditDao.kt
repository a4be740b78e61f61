/*
 * Declares how Audit records are stored: insert one or more, update, delete, and look up by user
 * or item id.
 */
package com.app.xijiexiangqin.models.dao

import com.app.xijiexiangqin.models.entity.Audit

interface AuditDao {
    fun insert(vararg audit: Audit)

    fun update(audit: Audit)

    fun delete(audit: Audit)

    fun getAudit(userId: Int): List<Audit>

    fun getAuditByItemId(itemId: Int): Audit
}
