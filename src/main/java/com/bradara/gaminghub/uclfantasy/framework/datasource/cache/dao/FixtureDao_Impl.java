/*
 * Writes and reads match-day fixtures through Room. insertFixtures binds each FixtureEntity into
 * one reused INSERT OR REPLACE statement inside a single transaction, and
 * MatchEntityListTypeConverter turns each match list into text. getAllFixtures reads the whole
 * table again in mdId order whenever it changes, and rebuilds each entity with the same converter.
 * The converter is fetched lazily from the database once and then shared by both paths.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.MatchEntityListTypeConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link FixtureDao} over the fixtures table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FixtureDao_Impl implements FixtureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FixtureEntity> __insertionAdapterOfFixtureEntity;

  // Null until first needed. Read it only through __matchEntityListTypeConverter().
  private MatchEntityListTypeConverter __matchEntityListTypeConverter;

  public FixtureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixtureEntity = new EntityInsertionAdapter<FixtureEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a key instead of failing. Positions 1 to 4
        // here are the indexes used by bind.
        return "INSERT OR REPLACE INTO `fixtures` (`mdId`,`deadline`,`isActNewUser`,`matchEntities`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FixtureEntity entity) {
        // mdId is a primitive int, so it is bound with no null check.
        statement.bindLong(1, entity.getMdId());
        if (entity.getDeadline() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeadline());
        }
        // isActNewUser is a nullable Integer. Null becomes NULL, and any number is stored as an
        // integer through bindLong.
        if (entity.isActNewUser() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isActNewUser());
        }
        // The match list becomes one text column. The converter receives the list even when it is
        // null, and a null result is stored as NULL.
        final String _tmp = __matchEntityListTypeConverter().toString(entity.getMatchEntities());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertFixtures(final List<FixtureEntity> fixtures,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row of this call, so fixtures are not
        // half-saved. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFixtureEntity.insert(fixtures);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FixtureEntity>> getAllFixtures() {
    // ORDER BY mdId makes the emitted list ascending by mdId. For example, rows stored with ids 3,
    // 1 and 2 come out as 1, 2, 3.
    final String _sql = "SELECT * FROM fixtures ORDER BY mdId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again after every committed change to fixtures and reads all rows each
    // time, not just the changed ones.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"fixtures"}, new Callable<List<FixtureEntity>>() {
      @Override
      @Nullable
      public List<FixtureEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMdId = CursorUtil.getColumnIndexOrThrow(_cursor, "mdId");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfIsActNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isActNewUser");
          final int _cursorIndexOfMatchEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "matchEntities");
          // The list is sized from the row count. An empty table gives an empty list rather than
          // null, so this Flow never emits null.
          final List<FixtureEntity> _result = new ArrayList<FixtureEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FixtureEntity _item;
            final int _tmpMdId;
            _tmpMdId = _cursor.getInt(_cursorIndexOfMdId);
            final String _tmpDeadline;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmpDeadline = null;
            } else {
              _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            }
            final Integer _tmpIsActNewUser;
            if (_cursor.isNull(_cursorIndexOfIsActNewUser)) {
              _tmpIsActNewUser = null;
            } else {
              _tmpIsActNewUser = _cursor.getInt(_cursorIndexOfIsActNewUser);
            }
            final List<MatchEntity> _tmpMatchEntities;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMatchEntities)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMatchEntities);
            }
            // A NULL column is passed to the converter as null, so the converter's handling of
            // null decides this field.
            _tmpMatchEntities = __matchEntityListTypeConverter().fromString(_tmp);
            _item = new FixtureEntity(_tmpMdId,_tmpDeadline,_tmpIsActNewUser,_tmpMatchEntities);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only once the callable is collected, because every rerun
        // reuses the same prepared query.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Names the converter class that this DAO looks up through getTypeConverter.
    return Arrays.asList(MatchEntityListTypeConverter.class);
  }

  // This method is synchronized so that first calls from different Room threads cache a single
  // instance.
  private synchronized MatchEntityListTypeConverter __matchEntityListTypeConverter() {
    if (__matchEntityListTypeConverter == null) {
      __matchEntityListTypeConverter = __db.getTypeConverter(MatchEntityListTypeConverter.class);
    }
    return __matchEntityListTypeConverter;
  }
}
