/*
 * Stores and reads the constraints row through Room. Writes go through one insertion adapter whose
 * bind step maps each ConstraintsEntity property to a positional parameter, with newPriceFilter
 * turned into text by ConstraintsTypeConverter. Reads rebuild the entity from a cursor, using the
 * same converter in the other direction. Both paths fetch the converter lazily from the database
 * and share the cached instance, so the database has to supply a ConstraintsTypeConverter. Inserts
 * run inside a transaction on Room's coroutine executor, and the read is a Flow that runs its
 * query again whenever the constraints table changes.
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
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link ConstraintsDao} over the constraints table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConstraintsDao_Impl implements ConstraintsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConstraintsEntity> __insertionAdapterOfConstraintsEntity;

  // Null until the first call to __constraintsTypeConverter(). Read it only through that method so
  // the lazy fetch happens.
  private ConstraintsTypeConverter __constraintsTypeConverter;

  public ConstraintsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once for each DAO instance. The adapter keeps one compiled INSERT and binds it again
    // for every entity written.
    this.__insertionAdapterOfConstraintsEntity = new EntityInsertionAdapter<ConstraintsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing key is deleted and the new one is
        // written, so saving constraints again overwrites them instead of failing. The column
        // order sets the bind indexes below: gamedayId is 1 and id is 5.
        return "INSERT OR REPLACE INTO `constraints` (`gamedayId`,`matchdayId`,`newPriceFilter`,`maxTeamValue`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConstraintsEntity entity) {
        // The nullable Integer is checked before binding, because unboxing a null would throw. A
        // gamedayId of 3 is stored as the integer 3.
        if (entity.getGamedayId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getGamedayId());
        }
        if (entity.getMatchdayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMatchdayId());
        }
        // The whole filter object is stored as one text column. The converter receives the
        // property even when it is null, and a null result is written as NULL.
        final String _tmp = __constraintsTypeConverter().fromNewPriceFiltersToString(entity.getNewPriceFilter());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getMaxTeamValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMaxTeamValue());
        }
        // id is a primitive int, so it is bound without a null check.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object insertConstraints(final ConstraintsEntity constraints,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor. The caller suspends until
    // the write finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back, so a failed replace leaves the previous row in place.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConstraintsEntity.insert(constraints);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<ConstraintsEntity> getConstraints() {
    // LIMIT 1 together with moveToFirst means only the first row SQLite returns is read. An empty
    // table gives null.
    final String _sql = "SELECT * FROM constraints LIMIT 1";
    // The statement is acquired once here and reused by every rerun of the callable below, which
    // is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the constraints table and calls the callable again after each committed change,
    // emitting the new result. The false flag means the read does not open a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"constraints"}, new Callable<ConstraintsEntity>() {
      @Override
      @Nullable
      public ConstraintsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on column order. A
          // missing column throws here instead of producing a half-filled entity.
          final int _cursorIndexOfGamedayId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayId");
          final int _cursorIndexOfMatchdayId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchdayId");
          final int _cursorIndexOfNewPriceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "newPriceFilter");
          final int _cursorIndexOfMaxTeamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTeamValue");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ConstraintsEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpGamedayId;
            if (_cursor.isNull(_cursorIndexOfGamedayId)) {
              _tmpGamedayId = null;
            } else {
              _tmpGamedayId = _cursor.getInt(_cursorIndexOfGamedayId);
            }
            final Integer _tmpMatchdayId;
            if (_cursor.isNull(_cursorIndexOfMatchdayId)) {
              _tmpMatchdayId = null;
            } else {
              _tmpMatchdayId = _cursor.getInt(_cursorIndexOfMatchdayId);
            }
            final NewPriceFilterE _tmpNewPriceFilter;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNewPriceFilter)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNewPriceFilter);
            }
            // As on the write side, null text reaches the converter unchanged, so a NULL column
            // yields whatever the converter returns for null.
            _tmpNewPriceFilter = __constraintsTypeConverter().fromStringToNewPriceFilters(_tmp);
            final String _tmpMaxTeamValue;
            if (_cursor.isNull(_cursorIndexOfMaxTeamValue)) {
              _tmpMaxTeamValue = null;
            } else {
              _tmpMaxTeamValue = _cursor.getString(_cursorIndexOfMaxTeamValue);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new ConstraintsEntity(_tmpGamedayId,_tmpMatchdayId,_tmpNewPriceFilter,_tmpMaxTeamValue,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup or the converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only once the callable is garbage collected, because
        // the Flow may rerun the query for as long as it is collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Names the converter class that this DAO fetches through getTypeConverter.
    return Arrays.asList(ConstraintsTypeConverter.class);
  }

  // This method is synchronized so that threads reaching the first read or write at the same time
  // settle on one cached converter.
  private synchronized ConstraintsTypeConverter __constraintsTypeConverter() {
    if (__constraintsTypeConverter == null) {
      __constraintsTypeConverter = __db.getTypeConverter(ConstraintsTypeConverter.class);
    }
    return __constraintsTypeConverter;
  }
}
