/*
 * Implements the team data access operations by sending each suspend call through one of four
 * statement adapters. The adapters are built once in the constructor and shared by every call.
 * Each method hands a Callable to CoroutinesRoom.execute, which suspends the caller while the
 * block runs on a database thread, and wraps the adapter call in an explicit transaction. The
 * single and list variants differ only in which adapter method they call. The list variants write
 * all rows inside one transaction, so a failure partway through leaves none of them written.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import com.bradara.gaminghub.predictor.core.model.Team
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
@StabilityInferred(parameters = 0)
public class TeamsDao_Impl(
    __db: RoomDatabase,
) : TeamsDao() {
    private val __db: RoomDatabase

    private val __insertionAdapterOfTeam: EntityInsertionAdapter<Team>

    private val __deletionAdapterOfTeam: EntityDeletionOrUpdateAdapter<Team>

    private val __updateAdapterOfTeam: EntityDeletionOrUpdateAdapter<Team>

    /**
     * Pairs the plain INSERT adapter with the plain UPDATE adapter. Room's upsertion adapter tries
     * the insert first and falls back to the update when the insert hits a unique constraint
     * conflict.
     */
    private val __upsertionAdapterOfTeam: EntityUpsertionAdapter<Team>
    init {
        this.__db = __db
        this.__insertionAdapterOfTeam = TeamInsertionAdapter(__db)
        this.__deletionAdapterOfTeam = TeamDeletionAdapter(__db)
        this.__updateAdapterOfTeam = TeamUpdateAdapter(__db)
        this.__upsertionAdapterOfTeam = EntityUpsertionAdapter<Team>(
            TeamUpsertInsertionAdapter(__db),
            TeamUpsertUpdateAdapter(__db)
        )
    }

    public override suspend fun delete(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // setTransactionSuccessful has to run before endTransaction in the finally block;
                // if handle throws, the flag is never set and endTransaction rolls the delete
                // back.
                __db.beginTransaction()
                try {
                    __deletionAdapterOfTeam.handle(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun insert(team: Team): Long = CoroutinesRoom.execute(__db, true, object
        : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                // Returns the new rowid, or -1 when OR IGNORE skipped the row because of a
                // conflict.
                val _result: Long = __insertionAdapterOfTeam.insertAndReturnId(team)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun update(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // handle returns the number of affected rows, which is discarded here, so
                    // updating a team with no matching id finishes silently.
                    __updateAdapterOfTeam.handle(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun upsert(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __upsertionAdapterOfTeam.upsert(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun insert(teams: List<Team>): List<Long> =
        CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
        public override fun call(): List<Long> {
            __db.beginTransaction()
            try {
                // IDs come back in the same order as the input list. For example, inserting three
                // teams where the second already exists yields something like [12, -1, 13].
                val _result: List<Long> = __insertionAdapterOfTeam.insertAndReturnIdsList(teams)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun update(teams: List<Team>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfTeam.handleMultiple(teams)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun upsert(teamList: List<Team>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // Each team is upserted in turn inside the single transaction, and an empty
                    // list runs no statements.
                    __upsertionAdapterOfTeam.upsert(teamList)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
