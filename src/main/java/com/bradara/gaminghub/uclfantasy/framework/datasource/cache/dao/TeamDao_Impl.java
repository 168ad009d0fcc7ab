/*
 * Stores and watches club rows in the teams table for Room. insertTeams runs one transaction
 * through a prebuilt INSERT OR REPLACE adapter whose bind step writes each TeamEntity into eight
 * positional parameters. getAllTeams returns a Flow that re-reads every row whenever Room reports
 * that the teams table changed. Both directions turn the upComingList of VsMatchEntity values into
 * one text column and back through a VsMatchEntityListConverter, which is fetched once from the
 * database and shared by the writer and the reader. Nullable columns are bound and read as SQL
 * NULL, and a NULL list never reaches the converter.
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
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.VsMatchEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link TeamDao} over the teams table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDao_Impl implements TeamDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it compiles the statement from
  // createQuery and calls bind once per entity.
  private final EntityInsertionAdapter<TeamEntity> __insertionAdapterOfTeamEntity;

  // Filled lazily by __vsMatchEntityListConverter() rather than in the constructor, and stays null
  // until a row with a non-null upcoming list is written or read.
  private VsMatchEntityListConverter __vsMatchEntityListConverter;

  public TeamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamEntity = new EntityInsertionAdapter<TeamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter positions 1 to 8 follow this column list, and bind must use the same order; on
        // a constraint conflict SQLite deletes the existing row and inserts this one instead of
        // failing.
        return "INSERT OR REPLACE INTO `teams` (`id`,`webName`,`offName`,`shortName`,`typeIsNational`,`countryCode`,`isEliminated`,`upComingList`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamEntity entity) {
        // id is a primitive and is bound directly; every other column goes through a null check,
        // so a missing value is stored as NULL instead of throwing.
        statement.bindLong(1, entity.getId());
        if (entity.getWebName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWebName());
        }
        if (entity.getOffName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOffName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShortName());
        }
        if (entity.getTypeIsNational() == null) {
          statement.bindNull(5);
        } else {
          // The Integer is widened to long for SQLite's integer binding; getAllTeams reads it back
          // with getInt.
          statement.bindLong(5, entity.getTypeIsNational());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountryCode());
        }
        if (entity.isEliminated() == null) {
          statement.bindNull(7);
        } else {
          // isEliminated is held as a String, so it is stored as text and read back with
          // getString.
          statement.bindString(7, entity.isEliminated());
        }
        // A null list binds NULL without touching the converter; otherwise the converter's text
        // form is bound, and a null result from it is stored as NULL too. Example: a club with id
        // 7 and no upcoming list writes 7 at position 1 and NULL at position 8.
        final String _tmp;
        if (entity.getUpComingList() == null) {
          _tmp = null;
        } else {
          _tmp = __vsMatchEntityListConverter().toString(entity.getUpComingList());
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertTeams(final List<TeamEntity> teams,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor; the calling coroutine
    // suspends until the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is written in one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamEntity.insert(teams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TeamEntity>> getAllTeams() {
    // The query takes no arguments, so one pooled statement is acquired when the Flow is built and
    // is reused by every re-query.
    final String _sql = "SELECT * FROM teams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the teams table is invalidated, so each insertTeams call
    // leads to a fresh full list. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"teams"}, new Callable<List<TeamEntity>>() {
      @Override
      @Nullable
      public List<TeamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "webName");
          final int _cursorIndexOfOffName = CursorUtil.getColumnIndexOrThrow(_cursor, "offName");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfTypeIsNational = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIsNational");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfIsEliminated = CursorUtil.getColumnIndexOrThrow(_cursor, "isEliminated");
          final int _cursorIndexOfUpComingList = CursorUtil.getColumnIndexOrThrow(_cursor, "upComingList");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWebName;
            if (_cursor.isNull(_cursorIndexOfWebName)) {
              _tmpWebName = null;
            } else {
              _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
            }
            final String _tmpOffName;
            if (_cursor.isNull(_cursorIndexOfOffName)) {
              _tmpOffName = null;
            } else {
              _tmpOffName = _cursor.getString(_cursorIndexOfOffName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final Integer _tmpTypeIsNational;
            if (_cursor.isNull(_cursorIndexOfTypeIsNational)) {
              _tmpTypeIsNational = null;
            } else {
              _tmpTypeIsNational = _cursor.getInt(_cursorIndexOfTypeIsNational);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpIsEliminated;
            if (_cursor.isNull(_cursorIndexOfIsEliminated)) {
              _tmpIsEliminated = null;
            } else {
              _tmpIsEliminated = _cursor.getString(_cursorIndexOfIsEliminated);
            }
            final List<VsMatchEntity> _tmpUpComingList;
            if (_cursor.isNull(_cursorIndexOfUpComingList)) {
              _tmpUpComingList = null;
            } else {
              // Only non-NULL text reaches fromString, so a stored NULL comes back as a null list,
              // matching the write path.
              _tmpUpComingList = __vsMatchEntityListConverter().fromString(_cursor.getString(_cursorIndexOfUpComingList));
            }
            _item = new TeamEntity(_tmpId,_tmpWebName,_tmpOffName,_tmpShortName,_tmpTypeIsNational,_tmpCountryCode,_tmpIsEliminated,_tmpUpComingList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned to Room only when this callable is garbage-collected,
      // because every emission of the Flow needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Names the converter class that this DAO fetches through getTypeConverter, so the database
  // knows it must be able to supply it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(VsMatchEntityListConverter.class);
  }

  // synchronized lets the insert thread and the flow thread share one converter instance; the
  // first call fetches it from the database and later calls return the cached one.
  private synchronized VsMatchEntityListConverter __vsMatchEntityListConverter() {
    if (__vsMatchEntityListConverter == null) {
      __vsMatchEntityListConverter = __db.getTypeConverter(VsMatchEntityListConverter.class);
    }
    return __vsMatchEntityListConverter;
  }
}
