/*
 * Writes and observes rows of the translations table, each holding a type, a language code and a
 * string map stored as one text column. insertTranslation binds one entity into a reused INSERT OR
 * REPLACE adapter inside a transaction. getTranslation builds a Flow that re-queries by type
 * whenever the table changes and maps the first row back to a TranslationEntity, or to null. A
 * HashMapTypeConverter, fetched lazily from the database and shared by both paths, serializes and
 * parses the map.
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
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.HashMapTypeConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation.TranslationEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link TranslationDao} over the translations table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDao_Impl implements TranslationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  private HashMapTypeConverter __hashMapTypeConverter;

  public TranslationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `translations` (`type`,`languageCode`,`data`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationEntity entity) {
        // type and languageCode are bound without null checks, so the entity must supply both; the
        // data map always goes through the converter, and a null result is stored as NULL.
        statement.bindString(1, entity.getType());
        statement.bindString(2, entity.getLanguageCode());
        final String _tmp = __hashMapTypeConverter().toString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertTranslation(final TranslationEntity translation,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor and suspends the caller; if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTranslationEntity.insert(translation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<TranslationEntity> getTranslation(final String type) {
    final String _sql = "SELECT * FROM translations WHERE type = ?";
    // The type argument is bound into the pooled statement once, when the Flow is built, so every
    // later re-query looks up that same type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // Re-runs on every invalidation of the translations table, including writes of other types.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"translations"}, new Callable<TranslationEntity>() {
      @Override
      @Nullable
      public TranslationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final TranslationEntity _result;
          // Only the first row is mapped; with no matching row the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpLanguageCode;
            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            final Map<String, String> _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // Unlike the teams list column, a NULL here is still passed to toHashmap, so the
            // converter decides what a missing map becomes.
            _tmpData = __hashMapTypeConverter().toHashmap(_tmp);
            _result = new TranslationEntity(_tmpType,_tmpLanguageCode,_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement, with its bound type, once this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(HashMapTypeConverter.class);
  }

  // The first call on either path fetches the converter from the database; synchronized keeps the
  // writer thread and the flow thread on one cached instance.
  private synchronized HashMapTypeConverter __hashMapTypeConverter() {
    if (__hashMapTypeConverter == null) {
      __hashMapTypeConverter = __db.getTypeConverter(HashMapTypeConverter.class);
    }
    return __hashMapTypeConverter;
  }
}
