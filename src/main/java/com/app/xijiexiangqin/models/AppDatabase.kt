/*
 * SQLite store for Audit rows in app.db, with one table keyed by item_id. getInstance keeps one
 * helper per application object. auditDao hands out an inner DAO that uses the helper's writable
 * and readable databases. Rows go out through Audit.toValues and come back through the private
 * query. Cursor.intOrNull keeps SQL NULLs as null so Audit's nullable ints survive the round trip.
 */
package com.app.xijiexiangqin.models

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.models.dao.AuditDao
import com.app.xijiexiangqin.models.entity.Audit

/**
 * 本地数据库：审核结果（Audit）
 */
class AppDatabase private constructor(private val context: Context) :
    SQLiteOpenHelper(context, "app.db", null, 1) {

    /**
     * The lock on getInstance keeps two threads from each building and caching a helper at the
     * same time.
     */
    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun getInstance(): AppDatabase {
            val app = MyApplication.application
            // The cached helper is reused only while MyApplication.application is the same object
            // it was built with. Otherwise a new helper replaces it in the cache.
            return instance?.takeIf { it.context === app } ?: AppDatabase(app).also { instance = it }
        }
    }

    /**
     * One DAO per helper. As an inner class it reaches the helper's writableDatabase and
     * readableDatabase directly.
     */
    private val auditDao = AuditDaoImpl()

    fun auditDao(): AuditDao = auditDao

    /**
     * SQLiteOpenHelper runs this only when app.db does not exist yet. item_id is INTEGER PRIMARY
     * KEY, so there is at most one row per item.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE audit (item_id INTEGER PRIMARY KEY, block_type INTEGER, user_id INTEGER, " +
                    "field TEXT, flow_id INTEGER, reason TEXT, score TEXT, status TEXT, value TEXT, " +
                    "message_id INTEGER, is_showed INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private inner class AuditDaoImpl : AuditDao {

        /**
         * Each Audit is a separate insert, with no surrounding transaction. CONFLICT_REPLACE makes
         * an Audit whose itemId is already stored overwrite that whole row. A null itemId lets
         * SQLite assign the rowid. An empty call writes nothing.
         */
        override fun insert(vararg audit: Audit) {
            val db = writableDatabase
            audit.forEach {
                db.insertWithOnConflict("audit", null, it.toValues(), SQLiteDatabase.CONFLICT_REPLACE)
            }
        }

        /**
         * Matches on itemId only. Every column is rewritten from toValues, including nulls.
         */
        override fun update(audit: Audit) {
            writableDatabase.update("audit", audit.toValues(), "item_id = ?", arrayOf(audit.itemId.toString()))
        }

        override fun delete(audit: Audit) {
            writableDatabase.delete("audit", "item_id = ?", arrayOf(audit.itemId.toString()))
        }

        override fun getAudit(userId: Int): List<Audit> {
            return query("user_id = ?", userId)
        }

        /**
         * firstOrNull picks the single matching row, since item_id is the key. No row throws
         * NoSuchElementException, never null.
         */
        override fun getAuditByItemId(itemId: Int): Audit {
            return query("item_id = ?", itemId).firstOrNull()
                ?: throw NoSuchElementException("audit $itemId")
        }

        /**
         * The int argument is bound as text, and results come newest item_id first. use closes the
         * cursor even when a column lookup throws.
         */
        private fun query(selection: String, arg: Int): List<Audit> {
            val list = ArrayList<Audit>()
            readableDatabase.query(
                "audit", null, selection, arrayOf(arg.toString()), null, null, "item_id DESC"
            ).use { c ->
                while (c.moveToNext()) {
                    list.add(
                        Audit(
                            blockType = c.intOrNull("block_type"),
                            userId = c.intOrNull("user_id"),
                            field = c.getString(c.getColumnIndexOrThrow("field")),
                            flowId = c.intOrNull("flow_id"),
                            itemId = c.intOrNull("item_id"),
                            reason = c.getString(c.getColumnIndexOrThrow("reason")),
                            score = c.getString(c.getColumnIndexOrThrow("score")),
                            status = c.getString(c.getColumnIndexOrThrow("status")),
                            value = c.getString(c.getColumnIndexOrThrow("value")),
                            messageId = c.intOrNull("message_id"),
                            isShowed = c.intOrNull("is_showed")
                        )
                    )
                }
            }
            return list
        }
    }

    /**
     * Cursor.getInt returns 0 for a NULL column, so isNull is checked first to keep "no value"
     * apart from 0.
     */
    private fun Cursor.intOrNull(column: String): Int? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getInt(index)
    }

    /**
     * Keys match the column names from onCreate. A null value is stored as SQL NULL, which
     * intOrNull turns back into null.
     */
    private fun Audit.toValues() = ContentValues().apply {
        put("item_id", itemId)
        put("block_type", blockType)
        put("user_id", userId)
        put("field", field)
        put("flow_id", flowId)
        put("reason", reason)
        put("score", score)
        put("status", status)
        put("value", value)
        put("message_id", messageId)
        put("is_showed", isShowed)
    }
}
