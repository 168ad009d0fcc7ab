// Stand-in for androidx.room:room-paging (not served here): the PagingSource that Room's generated
// DAO code returns for a paged query. It pages the query with LIMIT and OFFSET and is invalidated
// when one of its tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Room's own LimitOffsetPagingSource sets jumpingSupported to true; this stub keeps PagingSource's
 * default of false, so Paging does not jump after a long scroll.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: SupportSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val observing = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (observing.compareAndSet(false, true)) db.invalidationTracker.addObserver(observer)
            // Room's own class runs the count and the first page in one transaction and returns
            // LoadResult.Invalid once it is invalidated. Here the two queries run separately, and
            // a page is returned even after invalidation.
            val total = db.query(paged("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            val key = params.key ?: 0
            val (offset, limit) = when (params) {
                is LoadParams.Prepend -> max(0, key - params.loadSize) to minOf(key, params.loadSize)
                else -> minOf(max(0, key), total) to params.loadSize
            }
            val rows = db.query(paged("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset")).use { convertRows(it) }
            val end = offset + rows.size
            LoadResult.Page(
                data = rows,
                prevKey = if (offset <= 0) null else offset,
                nextKey = if (end >= total) null else end,
                itemsBefore = offset,
                itemsAfter = max(0, total - end)
            )
        }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }

    /** [sql] with the arguments of the source query. */
    private fun paged(sql: String) = object : SupportSQLiteQuery {
        override val sql = sql
        override val argCount get() = sourceQuery.argCount
        override fun bindTo(statement: SupportSQLiteProgram) = sourceQuery.bindTo(statement)
    }
}
