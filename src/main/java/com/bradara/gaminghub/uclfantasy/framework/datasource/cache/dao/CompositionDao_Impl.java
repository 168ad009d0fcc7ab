/*
 * Implements CompositionDao over the compositions table. One prepared INSERT OR REPLACE is rebound
 * for each entity in a batch, and the read returns a Flow that re-runs SELECT * whenever the table
 * changes. Nullable Integer fields map to NULL columns and back, while compId is a primitive int
 * that is always bound and read directly. Both methods go through CoroutinesRoom, so the write
 * suspends inside a transaction instead of blocking the caller.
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
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition.CompositionEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link CompositionDao} over the compositions table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompositionDao_Impl implements CompositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompositionEntity> __insertionAdapterOfCompositionEntity;

  public CompositionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the statement from createQuery and rebinds it for each entity, so the
    // column list and the bind indexes must stay in step: column 1 is compId, and column 7 is
    // isActive.
    this.__insertionAdapterOfCompositionEntity = new EntityInsertionAdapter<CompositionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `compositions` (`compId`,`gk`,`def`,`mid`,`fwd`,`isDefault`,`isActive`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CompositionEntity entity) {
        // SQLite parameters are numbered from 1; compId has no null branch because it is a
        // primitive int.
        statement.bindLong(1, entity.getCompId());
        // Each nullable Integer is tested before unboxing, because bindLong on a null Integer
        // would throw NullPointerException; a null gk is therefore stored as NULL, not 0.
        if (entity.getGk() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGk());
        }
        if (entity.getDef() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDef());
        }
        if (entity.getMid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getMid());
        }
        if (entity.getFwd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFwd());
        }
        // isDefault and isActive are Integers, not Booleans, so they are stored exactly as given:
        // a value of 2 stays 2.
        if (entity.isDefault() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.isDefault());
        }
        if (entity.isActive() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isActive());
        }
      }
    };
  }

  @Override
  public Object insertCompositions(final List<CompositionEntity> compositions,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher, and the suspend call
    // resumes with Unit once the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All rows of the list commit together. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompositionEntity.insert(compositions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CompositionEntity>> getCompositions() {
    final String _sql = "SELECT * FROM compositions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits the result of call when collected and again whenever the compositions table
    // is invalidated by a write; false runs the read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"compositions"}, new Callable<List<CompositionEntity>>() {
      @Override
      @Nullable
      public List<CompositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "compId");
          final int _cursorIndexOfGk = CursorUtil.getColumnIndexOrThrow(_cursor, "gk");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfFwd = CursorUtil.getColumnIndexOrThrow(_cursor, "fwd");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // The row count presizes the list. An empty table gives an empty list, not null.
          final List<CompositionEntity> _result = new ArrayList<CompositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompositionEntity _item;
            final int _tmpCompId;
            _tmpCompId = _cursor.getInt(_cursorIndexOfCompId);
            final Integer _tmpGk;
            // A NULL column becomes a null Integer rather than getInt's result, so an absent value
            // stays distinct from 0.
            if (_cursor.isNull(_cursorIndexOfGk)) {
              _tmpGk = null;
            } else {
              _tmpGk = _cursor.getInt(_cursorIndexOfGk);
            }
            final Integer _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getInt(_cursorIndexOfDef);
            }
            final Integer _tmpMid;
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getInt(_cursorIndexOfMid);
            }
            final Integer _tmpFwd;
            if (_cursor.isNull(_cursorIndexOfFwd)) {
              _tmpFwd = null;
            } else {
              _tmpFwd = _cursor.getInt(_cursorIndexOfFwd);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Arguments are positional and follow CompositionEntity's constructor: compId, gk,
            // def, mid, fwd, isDefault, isActive.
            _item = new CompositionEntity(_tmpCompId,_tmpGk,_tmpDef,_tmpMid,_tmpFwd,_tmpIsDefault,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to RoomSQLiteQuery's pool only when the callable is
        // garbage-collected, since the Flow may re-run it until then.
        _statement.release();
      }
    });
  }

  // The list is empty because every column here is a plain Integer and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
