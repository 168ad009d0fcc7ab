/*
 * Deletes every leagues row whose id is not in the given list: it builds the SQL with one
 * placeholder per id, binds the ids in order and runs the delete inside a transaction on the dao's
 * database, returning Unit once it commits.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class ClearOtherCallable(
    private val ids: List<Int>,
    private val dao: LeaguesDao_Impl,
) : Callable<Any?> {
    override fun call(): Any? {
        val builder = StringBuilder("DELETE FROM leagues WHERE id NOT IN (")
        // Appends one "?" placeholder per id
        appendPlaceholders(builder, ids.size)
        val sql: String = builder.append(")").toString()
        val stmt: SupportSQLiteStatement = dao.__db.compileStatement(sql)
        // Bind indices start at 1, so the nth id fills the nth placeholder.
        var _argIndex: Int = 1
        for (_item: Int in ids) {
            stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        dao.__db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
            return Unit
        } finally {
            dao.__db.endTransaction()
        }
    }
}
