/*
 * Maps cached players between PlayerEntity objects and the players table through Room. Writes run
 * on Room's executor: insertPlayers binds every entity into one reused INSERT OR REPLACE statement
 * inside one transaction, and deleteAllPlayers empties the table with a shared DELETE statement.
 * Reads come in three shapes: Flows that query again after each change to players, a one-shot
 * suspending count per team, and a PagingSource that runs a caller-built query one page at a time.
 * The upcoming and current match lists are stored as text through one lazily fetched
 * VsMatchEntityListConverter, and latinName is set after construction because the constructor
 * takes no value for it.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.VsMatchEntity;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link PlayerDao} over the players table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDao_Impl implements PlayerDao {
  // This database runs every statement and query here. It also opens the transactions and supplies
  // the list converter.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for players, which is bound again for each entity written.
  private final EntityInsertionAdapter<PlayerEntity> __insertionAdapterOfPlayerEntity;

  // Compiled DELETE reused across calls to deleteAllPlayers. Each use must be followed by release
  // so the statement returns to its shared slot.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayers;

  // Null until __vsMatchEntityListConverter() fetches it. All three read paths and the insert path
  // go through that method.
  private VsMatchEntityListConverter __vsMatchEntityListConverter;

  public PlayerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerEntity = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // These 31 columns fix the bind indexes below: id is 1, the two match lists are 29 and 30,
        // and latinName is 31. OR REPLACE replaces a player whose key already exists as a whole
        // row, so a field that is null in the new entity is stored as NULL rather than keeping the
        // old value.
        return "INSERT OR REPLACE INTO `players` (`id`,`pDName`,`tId`,`skill`,`value`,`totPts`,`assist`,`avgPlayerPts`,`avgPlayerValue`,`lastGdPoints`,`selPer`,`selInPer`,`selOutPer`,`bR`,`cS`,`gS`,`gOB`,`yC`,`rC`,`mOMPts`,`minsPlyd`,`rating`,`mTransferIn`,`mTransferOut`,`teamPlayed`,`pStatus`,`isPlayed`,`isActive`,`upcomingMatchesList`,`currentMatchesList`,`latinName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayerEntity entity) {
        // id is bound without a null check, so every entity passed to insertPlayers needs a
        // non-null id.
        statement.bindString(1, entity.getId());
        // Each nullable column from here on follows one pattern: a null property becomes SQL NULL,
        // and any other value is bound with the setter that matches its Kotlin type.
        if (entity.getPDName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPDName());
        }
        if (entity.getTId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTId());
        }
        // Integer properties such as skill are widened to long by bindLong, so a skill of 7 is
        // stored as the integer 7.
        if (entity.getSkill() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSkill());
        }
        // value is a Double and goes through bindDouble, so a value of 5.5 keeps its fraction
        // instead of being truncated.
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getValue());
        }
        if (entity.getTotPts() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTotPts());
        }
        if (entity.getAssist() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAssist());
        }
        // avgPlayerPts through selOutPer, at indexes 8 to 13, are all Doubles and bound the same
        // way. A selPer of 12.5 is stored as 12.5.
        if (entity.getAvgPlayerPts() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getAvgPlayerPts());
        }
        if (entity.getAvgPlayerValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getAvgPlayerValue());
        }
        if (entity.getLastGdPoints() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getLastGdPoints());
        }
        if (entity.getSelPer() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getSelPer());
        }
        if (entity.getSelInPer() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getSelInPer());
        }
        if (entity.getSelOutPer() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getSelOutPer());
        }
        // bR through minsPlyd, at indexes 14 to 21, are Integers bound as longs.
        if (entity.getBR() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getBR());
        }
        if (entity.getCS() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCS());
        }
        if (entity.getGS() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getGS());
        }
        if (entity.getGOB() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getGOB());
        }
        if (entity.getYC() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getYC());
        }
        if (entity.getRC() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getRC());
        }
        if (entity.getMOMPts() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getMOMPts());
        }
        if (entity.getMinsPlyd() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getMinsPlyd());
        }
        // rating, at 22, is a Double. mTransferIn, mTransferOut and teamPlayed, at 23 to 25,
        // return to integers.
        if (entity.getRating() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getRating());
        }
        if (entity.getMTransferIn() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getMTransferIn());
        }
        if (entity.getMTransferOut() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getMTransferOut());
        }
        if (entity.getTeamPlayed() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getTeamPlayed());
        }
        // pStatus, at 26, is text. isPlayed and isActive, at 27 and 28, are Integers stored as
        // numbers, not converted to booleans.
        if (entity.getPStatus() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPStatus());
        }
        if (entity.isPlayed() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.isPlayed());
        }
        if (entity.isActive() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.isActive());
        }
        // Unlike the constraints and fixtures paths, the converter is called only for a non-null
        // list. A null list skips it, and the column gets NULL.
        final String _tmp;
        if (entity.getUpcomingMatchesList() == null) {
          _tmp = null;
        } else {
          _tmp = __vsMatchEntityListConverter().toString(entity.getUpcomingMatchesList());
        }
        // A null result from the converter also leads to NULL. Both cases therefore read back as a
        // null list, because the read paths skip the converter on NULL.
        if (_tmp == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp);
        }
        // currentMatchesList, at 30, repeats the same two-step conversion using its own temporary.
        final String _tmp_1;
        if (entity.getCurrentMatchesList() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __vsMatchEntityListConverter().toString(entity.getCurrentMatchesList());
        }
        if (_tmp_1 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_1);
        }
        // latinName is written here even though the read paths cannot pass it to the constructor.
        // They set it afterwards through setLatinName.
        if (entity.getLatinName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getLatinName());
        }
      }
    };
    // Compiled once for deleteAllPlayers. SharedSQLiteStatement hands out this same statement
    // whenever it is free.
    this.__preparedStmtOfDeleteAllPlayers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM players";
        return _query;
      }
    };
  }

  @Override
  public Object insertPlayers(final List<PlayerEntity> players,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor, and the caller suspends until the whole list is
    // written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any row fails, setTransactionSuccessful is not reached and endTransaction rolls back
        // every player written in this call, so the table gets all of them or none. An empty list
        // commits without change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayerEntity.insert(players);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPlayers(final Continuation<? super Unit> $completion) {
    // Removes every row of players. The Flows from getAllPlayers and getPlayer then run again and
    // emit an empty list or null, and the paging source watching players is invalidated.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is discarded. An already empty table is not
            // an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPlayers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PlayerEntity>> getAllPlayers(final List<String> ids) {
    // The IN list gets one placeholder per id because the count is known only at call time. For
    // the ids a, b and c, the SQL becomes SELECT * FROM players WHERE id IN (?,?,?) and three
    // arguments are bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM players WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The arguments are bound now, once, so every rerun of the Flow queries these same ids.
    // Changing the caller's list after this call does not reach the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite binding indexes start at 1, and ids are bound in list order. A repeated id still
    // matches its row only once, because IN tests membership.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The same bound query runs again after each committed change to players, and the new list is
    // emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"players"}, new Callable<List<PlayerEntity>>() {
      @Override
      @Nullable
      public List<PlayerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run. A missing column throws instead of
          // filling fields with wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPDName = CursorUtil.getColumnIndexOrThrow(_cursor, "pDName");
          final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTotPts = CursorUtil.getColumnIndexOrThrow(_cursor, "totPts");
          final int _cursorIndexOfAssist = CursorUtil.getColumnIndexOrThrow(_cursor, "assist");
          final int _cursorIndexOfAvgPlayerPts = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPlayerPts");
          final int _cursorIndexOfAvgPlayerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPlayerValue");
          final int _cursorIndexOfLastGdPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGdPoints");
          final int _cursorIndexOfSelPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selPer");
          final int _cursorIndexOfSelInPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selInPer");
          final int _cursorIndexOfSelOutPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selOutPer");
          final int _cursorIndexOfBR = CursorUtil.getColumnIndexOrThrow(_cursor, "bR");
          final int _cursorIndexOfCS = CursorUtil.getColumnIndexOrThrow(_cursor, "cS");
          final int _cursorIndexOfGS = CursorUtil.getColumnIndexOrThrow(_cursor, "gS");
          final int _cursorIndexOfGOB = CursorUtil.getColumnIndexOrThrow(_cursor, "gOB");
          final int _cursorIndexOfYC = CursorUtil.getColumnIndexOrThrow(_cursor, "yC");
          final int _cursorIndexOfRC = CursorUtil.getColumnIndexOrThrow(_cursor, "rC");
          final int _cursorIndexOfMOMPts = CursorUtil.getColumnIndexOrThrow(_cursor, "mOMPts");
          final int _cursorIndexOfMinsPlyd = CursorUtil.getColumnIndexOrThrow(_cursor, "minsPlyd");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfMTransferIn = CursorUtil.getColumnIndexOrThrow(_cursor, "mTransferIn");
          final int _cursorIndexOfMTransferOut = CursorUtil.getColumnIndexOrThrow(_cursor, "mTransferOut");
          final int _cursorIndexOfTeamPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPlayed");
          final int _cursorIndexOfPStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pStatus");
          final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfUpcomingMatchesList = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMatchesList");
          final int _cursorIndexOfCurrentMatchesList = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMatchesList");
          // The query has no ORDER BY, so rows come back in SQLite's order, not in the order of
          // ids. An id with no row is absent from the result, and no match at all gives an empty
          // list.
          final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerEntity _item;
            final String _tmpId;
            // id is read without a NULL check, matching the write side, which always binds it.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPDName;
            if (_cursor.isNull(_cursorIndexOfPDName)) {
              _tmpPDName = null;
            } else {
              _tmpPDName = _cursor.getString(_cursorIndexOfPDName);
            }
            final String _tmpTId;
            if (_cursor.isNull(_cursorIndexOfTId)) {
              _tmpTId = null;
            } else {
              _tmpTId = _cursor.getString(_cursorIndexOfTId);
            }
            // Each nullable number is tested with isNull first, because getInt and getDouble
            // return 0 for NULL and a stored zero could not be told apart from a missing value.
            final Integer _tmpSkill;
            if (_cursor.isNull(_cursorIndexOfSkill)) {
              _tmpSkill = null;
            } else {
              _tmpSkill = _cursor.getInt(_cursorIndexOfSkill);
            }
            final Double _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              // value comes back through getDouble, matching bindDouble on write, so 5.5 reads
              // back as 5.5.
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            }
            final Integer _tmpTotPts;
            if (_cursor.isNull(_cursorIndexOfTotPts)) {
              _tmpTotPts = null;
            } else {
              _tmpTotPts = _cursor.getInt(_cursorIndexOfTotPts);
            }
            final Integer _tmpAssist;
            if (_cursor.isNull(_cursorIndexOfAssist)) {
              _tmpAssist = null;
            } else {
              _tmpAssist = _cursor.getInt(_cursorIndexOfAssist);
            }
            final Double _tmpAvgPlayerPts;
            if (_cursor.isNull(_cursorIndexOfAvgPlayerPts)) {
              _tmpAvgPlayerPts = null;
            } else {
              _tmpAvgPlayerPts = _cursor.getDouble(_cursorIndexOfAvgPlayerPts);
            }
            final Double _tmpAvgPlayerValue;
            if (_cursor.isNull(_cursorIndexOfAvgPlayerValue)) {
              _tmpAvgPlayerValue = null;
            } else {
              _tmpAvgPlayerValue = _cursor.getDouble(_cursorIndexOfAvgPlayerValue);
            }
            // lastGdPoints is read as a Double, like the averages and selection percentages around
            // it.
            final Double _tmpLastGdPoints;
            if (_cursor.isNull(_cursorIndexOfLastGdPoints)) {
              _tmpLastGdPoints = null;
            } else {
              _tmpLastGdPoints = _cursor.getDouble(_cursorIndexOfLastGdPoints);
            }
            final Double _tmpSelPer;
            if (_cursor.isNull(_cursorIndexOfSelPer)) {
              _tmpSelPer = null;
            } else {
              _tmpSelPer = _cursor.getDouble(_cursorIndexOfSelPer);
            }
            final Double _tmpSelInPer;
            if (_cursor.isNull(_cursorIndexOfSelInPer)) {
              _tmpSelInPer = null;
            } else {
              _tmpSelInPer = _cursor.getDouble(_cursorIndexOfSelInPer);
            }
            final Double _tmpSelOutPer;
            if (_cursor.isNull(_cursorIndexOfSelOutPer)) {
              _tmpSelOutPer = null;
            } else {
              _tmpSelOutPer = _cursor.getDouble(_cursorIndexOfSelOutPer);
            }
            // bR through minsPlyd come back as Integers, mirroring how they were bound.
            final Integer _tmpBR;
            if (_cursor.isNull(_cursorIndexOfBR)) {
              _tmpBR = null;
            } else {
              _tmpBR = _cursor.getInt(_cursorIndexOfBR);
            }
            final Integer _tmpCS;
            if (_cursor.isNull(_cursorIndexOfCS)) {
              _tmpCS = null;
            } else {
              _tmpCS = _cursor.getInt(_cursorIndexOfCS);
            }
            final Integer _tmpGS;
            if (_cursor.isNull(_cursorIndexOfGS)) {
              _tmpGS = null;
            } else {
              _tmpGS = _cursor.getInt(_cursorIndexOfGS);
            }
            final Integer _tmpGOB;
            if (_cursor.isNull(_cursorIndexOfGOB)) {
              _tmpGOB = null;
            } else {
              _tmpGOB = _cursor.getInt(_cursorIndexOfGOB);
            }
            final Integer _tmpYC;
            if (_cursor.isNull(_cursorIndexOfYC)) {
              _tmpYC = null;
            } else {
              _tmpYC = _cursor.getInt(_cursorIndexOfYC);
            }
            final Integer _tmpRC;
            if (_cursor.isNull(_cursorIndexOfRC)) {
              _tmpRC = null;
            } else {
              _tmpRC = _cursor.getInt(_cursorIndexOfRC);
            }
            final Integer _tmpMOMPts;
            if (_cursor.isNull(_cursorIndexOfMOMPts)) {
              _tmpMOMPts = null;
            } else {
              _tmpMOMPts = _cursor.getInt(_cursorIndexOfMOMPts);
            }
            final Integer _tmpMinsPlyd;
            if (_cursor.isNull(_cursorIndexOfMinsPlyd)) {
              _tmpMinsPlyd = null;
            } else {
              _tmpMinsPlyd = _cursor.getInt(_cursorIndexOfMinsPlyd);
            }
            // rating is the only Double among the counters, so it alone uses getDouble here.
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpMTransferIn;
            if (_cursor.isNull(_cursorIndexOfMTransferIn)) {
              _tmpMTransferIn = null;
            } else {
              _tmpMTransferIn = _cursor.getInt(_cursorIndexOfMTransferIn);
            }
            final Integer _tmpMTransferOut;
            if (_cursor.isNull(_cursorIndexOfMTransferOut)) {
              _tmpMTransferOut = null;
            } else {
              _tmpMTransferOut = _cursor.getInt(_cursorIndexOfMTransferOut);
            }
            final Integer _tmpTeamPlayed;
            if (_cursor.isNull(_cursorIndexOfTeamPlayed)) {
              _tmpTeamPlayed = null;
            } else {
              _tmpTeamPlayed = _cursor.getInt(_cursorIndexOfTeamPlayed);
            }
            // pStatus is read as text, and NULL stays null rather than becoming an empty string.
            final String _tmpPStatus;
            if (_cursor.isNull(_cursorIndexOfPStatus)) {
              _tmpPStatus = null;
            } else {
              _tmpPStatus = _cursor.getString(_cursorIndexOfPStatus);
            }
            // isPlayed and isActive stay Integers, so the entity receives the stored number, not a
            // boolean.
            final Integer _tmpIsPlayed;
            if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
              _tmpIsPlayed = null;
            } else {
              _tmpIsPlayed = _cursor.getInt(_cursorIndexOfIsPlayed);
            }
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // The match list columns are read as text and turned back into lists only when not
            // NULL. A NULL column yields a null list without calling the converter.
            final List<VsMatchEntity> _tmpUpcomingMatchesList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUpcomingMatchesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUpcomingMatchesList);
            }
            if (_tmp == null) {
              _tmpUpcomingMatchesList = null;
            } else {
              _tmpUpcomingMatchesList = __vsMatchEntityListConverter().fromString(_tmp);
            }
            final List<VsMatchEntity> _tmpCurrentMatchesList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentMatchesList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentMatchesList);
            }
            if (_tmp_1 == null) {
              _tmpCurrentMatchesList = null;
            } else {
              _tmpCurrentMatchesList = __vsMatchEntityListConverter().fromString(_tmp_1);
            }
            // PlayerEntity's constructor takes 30 values in column order, and latinName is not one
            // of them.
            _item = new PlayerEntity(_tmpId,_tmpPDName,_tmpTId,_tmpSkill,_tmpValue,_tmpTotPts,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpLastGdPoints,_tmpSelPer,_tmpSelInPer,_tmpSelOutPer,_tmpBR,_tmpCS,_tmpGS,_tmpGOB,_tmpYC,_tmpRC,_tmpMOMPts,_tmpMinsPlyd,_tmpRating,_tmpMTransferIn,_tmpMTransferOut,_tmpTeamPlayed,_tmpPStatus,_tmpIsPlayed,_tmpIsActive,_tmpUpcomingMatchesList,_tmpCurrentMatchesList);
            // latinName is looked up by name inside the loop, once per row, and set only when the
            // column is not NULL. Otherwise the entity keeps the value it was constructed with.
            final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
            if (!_cursor.isNull(_cursorIndexOfLatinName)) {
              _item.setLatinName(_cursor.getString(_cursorIndexOfLatinName));
            }
            _result.add(_item);
          }
          // The result is never null. An empty table or ids that match no row give an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is garbage collected, because
        // the Flow reuses it on every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PlayerEntity> getPlayer(final String id) {
    // One bound parameter. An id with no row makes the Flow emit null rather than fail.
    final String _sql = "SELECT * FROM players WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The player is emitted again whenever any row of players changes, not only this one, because
    // Room tracks invalidation by whole table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"players"}, new Callable<PlayerEntity>() {
      @Override
      @Nullable
      public PlayerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are the same name lookups as in getAllPlayers, but this path reads at most one
          // row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPDName = CursorUtil.getColumnIndexOrThrow(_cursor, "pDName");
          final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
          final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTotPts = CursorUtil.getColumnIndexOrThrow(_cursor, "totPts");
          final int _cursorIndexOfAssist = CursorUtil.getColumnIndexOrThrow(_cursor, "assist");
          final int _cursorIndexOfAvgPlayerPts = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPlayerPts");
          final int _cursorIndexOfAvgPlayerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPlayerValue");
          final int _cursorIndexOfLastGdPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "lastGdPoints");
          final int _cursorIndexOfSelPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selPer");
          final int _cursorIndexOfSelInPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selInPer");
          final int _cursorIndexOfSelOutPer = CursorUtil.getColumnIndexOrThrow(_cursor, "selOutPer");
          final int _cursorIndexOfBR = CursorUtil.getColumnIndexOrThrow(_cursor, "bR");
          final int _cursorIndexOfCS = CursorUtil.getColumnIndexOrThrow(_cursor, "cS");
          final int _cursorIndexOfGS = CursorUtil.getColumnIndexOrThrow(_cursor, "gS");
          final int _cursorIndexOfGOB = CursorUtil.getColumnIndexOrThrow(_cursor, "gOB");
          final int _cursorIndexOfYC = CursorUtil.getColumnIndexOrThrow(_cursor, "yC");
          final int _cursorIndexOfRC = CursorUtil.getColumnIndexOrThrow(_cursor, "rC");
          final int _cursorIndexOfMOMPts = CursorUtil.getColumnIndexOrThrow(_cursor, "mOMPts");
          final int _cursorIndexOfMinsPlyd = CursorUtil.getColumnIndexOrThrow(_cursor, "minsPlyd");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfMTransferIn = CursorUtil.getColumnIndexOrThrow(_cursor, "mTransferIn");
          final int _cursorIndexOfMTransferOut = CursorUtil.getColumnIndexOrThrow(_cursor, "mTransferOut");
          final int _cursorIndexOfTeamPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPlayed");
          final int _cursorIndexOfPStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pStatus");
          final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayed");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfUpcomingMatchesList = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMatchesList");
          final int _cursorIndexOfCurrentMatchesList = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMatchesList");
          final PlayerEntity _result;
          // moveToFirst is false when no player has this id, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // As on write, id is read without a NULL check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPDName;
            if (_cursor.isNull(_cursorIndexOfPDName)) {
              _tmpPDName = null;
            } else {
              _tmpPDName = _cursor.getString(_cursorIndexOfPDName);
            }
            final String _tmpTId;
            if (_cursor.isNull(_cursorIndexOfTId)) {
              _tmpTId = null;
            } else {
              _tmpTId = _cursor.getString(_cursorIndexOfTId);
            }
            final Integer _tmpSkill;
            if (_cursor.isNull(_cursorIndexOfSkill)) {
              _tmpSkill = null;
            } else {
              _tmpSkill = _cursor.getInt(_cursorIndexOfSkill);
            }
            // value, the averages and the selection percentages below are read with getDouble, and
            // each is checked for NULL first.
            final Double _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            }
            final Integer _tmpTotPts;
            if (_cursor.isNull(_cursorIndexOfTotPts)) {
              _tmpTotPts = null;
            } else {
              _tmpTotPts = _cursor.getInt(_cursorIndexOfTotPts);
            }
            final Integer _tmpAssist;
            if (_cursor.isNull(_cursorIndexOfAssist)) {
              _tmpAssist = null;
            } else {
              _tmpAssist = _cursor.getInt(_cursorIndexOfAssist);
            }
            final Double _tmpAvgPlayerPts;
            if (_cursor.isNull(_cursorIndexOfAvgPlayerPts)) {
              _tmpAvgPlayerPts = null;
            } else {
              _tmpAvgPlayerPts = _cursor.getDouble(_cursorIndexOfAvgPlayerPts);
            }
            final Double _tmpAvgPlayerValue;
            if (_cursor.isNull(_cursorIndexOfAvgPlayerValue)) {
              _tmpAvgPlayerValue = null;
            } else {
              _tmpAvgPlayerValue = _cursor.getDouble(_cursorIndexOfAvgPlayerValue);
            }
            final Double _tmpLastGdPoints;
            if (_cursor.isNull(_cursorIndexOfLastGdPoints)) {
              _tmpLastGdPoints = null;
            } else {
              _tmpLastGdPoints = _cursor.getDouble(_cursorIndexOfLastGdPoints);
            }
            final Double _tmpSelPer;
            if (_cursor.isNull(_cursorIndexOfSelPer)) {
              _tmpSelPer = null;
            } else {
              _tmpSelPer = _cursor.getDouble(_cursorIndexOfSelPer);
            }
            final Double _tmpSelInPer;
            if (_cursor.isNull(_cursorIndexOfSelInPer)) {
              _tmpSelInPer = null;
            } else {
              _tmpSelInPer = _cursor.getDouble(_cursorIndexOfSelInPer);
            }
            final Double _tmpSelOutPer;
            if (_cursor.isNull(_cursorIndexOfSelOutPer)) {
              _tmpSelOutPer = null;
            } else {
              _tmpSelOutPer = _cursor.getDouble(_cursorIndexOfSelOutPer);
            }
            // The counters from bR onward come back as Integers, each guarded by isNull.
            final Integer _tmpBR;
            if (_cursor.isNull(_cursorIndexOfBR)) {
              _tmpBR = null;
            } else {
              _tmpBR = _cursor.getInt(_cursorIndexOfBR);
            }
            final Integer _tmpCS;
            if (_cursor.isNull(_cursorIndexOfCS)) {
              _tmpCS = null;
            } else {
              _tmpCS = _cursor.getInt(_cursorIndexOfCS);
            }
            final Integer _tmpGS;
            if (_cursor.isNull(_cursorIndexOfGS)) {
              _tmpGS = null;
            } else {
              _tmpGS = _cursor.getInt(_cursorIndexOfGS);
            }
            final Integer _tmpGOB;
            if (_cursor.isNull(_cursorIndexOfGOB)) {
              _tmpGOB = null;
            } else {
              _tmpGOB = _cursor.getInt(_cursorIndexOfGOB);
            }
            final Integer _tmpYC;
            if (_cursor.isNull(_cursorIndexOfYC)) {
              _tmpYC = null;
            } else {
              _tmpYC = _cursor.getInt(_cursorIndexOfYC);
            }
            final Integer _tmpRC;
            if (_cursor.isNull(_cursorIndexOfRC)) {
              _tmpRC = null;
            } else {
              _tmpRC = _cursor.getInt(_cursorIndexOfRC);
            }
            final Integer _tmpMOMPts;
            if (_cursor.isNull(_cursorIndexOfMOMPts)) {
              _tmpMOMPts = null;
            } else {
              _tmpMOMPts = _cursor.getInt(_cursorIndexOfMOMPts);
            }
            final Integer _tmpMinsPlyd;
            if (_cursor.isNull(_cursorIndexOfMinsPlyd)) {
              _tmpMinsPlyd = null;
            } else {
              _tmpMinsPlyd = _cursor.getInt(_cursorIndexOfMinsPlyd);
            }
            // rating uses getDouble, while the transfer counts and teamPlayed after it use getInt.
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpMTransferIn;
            if (_cursor.isNull(_cursorIndexOfMTransferIn)) {
              _tmpMTransferIn = null;
            } else {
              _tmpMTransferIn = _cursor.getInt(_cursorIndexOfMTransferIn);
            }
            final Integer _tmpMTransferOut;
            if (_cursor.isNull(_cursorIndexOfMTransferOut)) {
              _tmpMTransferOut = null;
            } else {
              _tmpMTransferOut = _cursor.getInt(_cursorIndexOfMTransferOut);
            }
            final Integer _tmpTeamPlayed;
            if (_cursor.isNull(_cursorIndexOfTeamPlayed)) {
              _tmpTeamPlayed = null;
            } else {
              _tmpTeamPlayed = _cursor.getInt(_cursorIndexOfTeamPlayed);
            }
            final String _tmpPStatus;
            if (_cursor.isNull(_cursorIndexOfPStatus)) {
              _tmpPStatus = null;
            } else {
              _tmpPStatus = _cursor.getString(_cursorIndexOfPStatus);
            }
            final Integer _tmpIsPlayed;
            if (_cursor.isNull(_cursorIndexOfIsPlayed)) {
              _tmpIsPlayed = null;
            } else {
              _tmpIsPlayed = _cursor.getInt(_cursorIndexOfIsPlayed);
            }
            final Integer _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // The same null-skip for the list converter applies here as in getAllPlayers.
            final List<VsMatchEntity> _tmpUpcomingMatchesList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUpcomingMatchesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUpcomingMatchesList);
            }
            if (_tmp == null) {
              _tmpUpcomingMatchesList = null;
            } else {
              _tmpUpcomingMatchesList = __vsMatchEntityListConverter().fromString(_tmp);
            }
            final List<VsMatchEntity> _tmpCurrentMatchesList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentMatchesList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCurrentMatchesList);
            }
            if (_tmp_1 == null) {
              _tmpCurrentMatchesList = null;
            } else {
              _tmpCurrentMatchesList = __vsMatchEntityListConverter().fromString(_tmp_1);
            }
            // The constructor gets the same 30 arguments in the same order as in getAllPlayers.
            _result = new PlayerEntity(_tmpId,_tmpPDName,_tmpTId,_tmpSkill,_tmpValue,_tmpTotPts,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpLastGdPoints,_tmpSelPer,_tmpSelInPer,_tmpSelOutPer,_tmpBR,_tmpCS,_tmpGS,_tmpGOB,_tmpYC,_tmpRC,_tmpMOMPts,_tmpMinsPlyd,_tmpRating,_tmpMTransferIn,_tmpMTransferOut,_tmpTeamPlayed,_tmpPStatus,_tmpIsPlayed,_tmpIsActive,_tmpUpcomingMatchesList,_tmpCurrentMatchesList);
            // latinName is again filled in after construction, and only when the column holds a
            // value.
            final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
            if (!_cursor.isNull(_cursorIndexOfLatinName)) {
              _result.setLatinName(_cursor.getString(_cursorIndexOfLatinName));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, because the Flow keeps rerunning this bound
        // statement.
        _statement.release();
      }
    });
  }

  // Suspends until the count is read. Unlike the Flows, this returns one value and does not
  // observe later changes.
  @Override
  public Object getPlayersCount(final String teamId,
      final Continuation<? super Integer> $completion) {
    // Counts rows whose tId equals teamId exactly as stored. An unknown team gives 0.
    final String _sql = "SELECT COUNT(*) FROM players WHERE tId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The cancellation signal ties the query to the coroutine, so cancelling the caller can stop
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read with no transaction. It runs once, unlike the Flow
    // queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) yields one row even when nothing matches, with the value 0 in that case.
          // getInt(0) reads that single unnamed column, and the else branch covers a cursor with
          // no row.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here, right after its single run, because this statement is not reused. The
          // Flow queries release theirs in finalize instead.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, PlayerEntity> getPagedPlayers(final SupportSQLiteQuery query) {
    // The caller's SQL and bound arguments are used as given. LimitOffsetPagingSource adds LIMIT
    // and OFFSET for each page and watches the players table, invalidating itself after a change
    // so that a new source is requested.
    final SupportSQLiteQuery _internalQuery = query;
    return new LimitOffsetPagingSource<PlayerEntity>(_internalQuery, __db, "players") {
      @Override
      @NonNull
      protected List<PlayerEntity> convertRows(@NonNull final Cursor cursor) {
        // Each cursor here holds only one page's rows. They are mapped one by one in cursor order,
        // which keeps whatever ORDER BY the caller's query set.
        final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PlayerEntity _item;
          // Uses the tolerant mapper below, because a raw query may select fewer columns than the
          // table has.
          _item = __entityCursorConverter_comBradaraGaminghubUclfantasyFrameworkDatasourceModelPlayerPlayerEntity(cursor);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Names the converter class fetched through getTypeConverter. All read paths and the insert
    // path use it.
    return Arrays.asList(VsMatchEntityListConverter.class);
  }

  // Maps the current cursor row without knowing the query's column list. getColumnIndex returns -1
  // for an absent column, and that field then becomes null instead of throwing. For example, a
  // query selecting only id and pDName gives an entity with those two fields set and every other
  // field null. The lookups are repeated for every row, because this method receives only the
  // cursor.
  private PlayerEntity __entityCursorConverter_comBradaraGaminghubUclfantasyFrameworkDatasourceModelPlayerPlayerEntity(@NonNull final Cursor cursor) {
    final PlayerEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPDName = CursorUtil.getColumnIndex(cursor, "pDName");
    final int _cursorIndexOfTId = CursorUtil.getColumnIndex(cursor, "tId");
    final int _cursorIndexOfSkill = CursorUtil.getColumnIndex(cursor, "skill");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    final int _cursorIndexOfTotPts = CursorUtil.getColumnIndex(cursor, "totPts");
    final int _cursorIndexOfAssist = CursorUtil.getColumnIndex(cursor, "assist");
    final int _cursorIndexOfAvgPlayerPts = CursorUtil.getColumnIndex(cursor, "avgPlayerPts");
    final int _cursorIndexOfAvgPlayerValue = CursorUtil.getColumnIndex(cursor, "avgPlayerValue");
    final int _cursorIndexOfLastGdPoints = CursorUtil.getColumnIndex(cursor, "lastGdPoints");
    final int _cursorIndexOfSelPer = CursorUtil.getColumnIndex(cursor, "selPer");
    final int _cursorIndexOfSelInPer = CursorUtil.getColumnIndex(cursor, "selInPer");
    final int _cursorIndexOfSelOutPer = CursorUtil.getColumnIndex(cursor, "selOutPer");
    final int _cursorIndexOfBR = CursorUtil.getColumnIndex(cursor, "bR");
    final int _cursorIndexOfCS = CursorUtil.getColumnIndex(cursor, "cS");
    final int _cursorIndexOfGS = CursorUtil.getColumnIndex(cursor, "gS");
    final int _cursorIndexOfGOB = CursorUtil.getColumnIndex(cursor, "gOB");
    final int _cursorIndexOfYC = CursorUtil.getColumnIndex(cursor, "yC");
    final int _cursorIndexOfRC = CursorUtil.getColumnIndex(cursor, "rC");
    final int _cursorIndexOfMOMPts = CursorUtil.getColumnIndex(cursor, "mOMPts");
    final int _cursorIndexOfMinsPlyd = CursorUtil.getColumnIndex(cursor, "minsPlyd");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfMTransferIn = CursorUtil.getColumnIndex(cursor, "mTransferIn");
    final int _cursorIndexOfMTransferOut = CursorUtil.getColumnIndex(cursor, "mTransferOut");
    final int _cursorIndexOfTeamPlayed = CursorUtil.getColumnIndex(cursor, "teamPlayed");
    final int _cursorIndexOfPStatus = CursorUtil.getColumnIndex(cursor, "pStatus");
    final int _cursorIndexOfIsPlayed = CursorUtil.getColumnIndex(cursor, "isPlayed");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(cursor, "isActive");
    final int _cursorIndexOfUpcomingMatchesList = CursorUtil.getColumnIndex(cursor, "upcomingMatchesList");
    final int _cursorIndexOfCurrentMatchesList = CursorUtil.getColumnIndex(cursor, "currentMatchesList");
    final String _tmpId;
    // Even id falls back to null when the query leaves it out, whereas the Flow paths always read
    // it.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpPDName;
    if (_cursorIndexOfPDName == -1) {
      _tmpPDName = null;
    } else {
      // A column that is present still goes through isNull, so NULL stays null rather than
      // becoming 0 or an empty string.
      if (cursor.isNull(_cursorIndexOfPDName)) {
        _tmpPDName = null;
      } else {
        _tmpPDName = cursor.getString(_cursorIndexOfPDName);
      }
    }
    final String _tmpTId;
    if (_cursorIndexOfTId == -1) {
      _tmpTId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTId)) {
        _tmpTId = null;
      } else {
        _tmpTId = cursor.getString(_cursorIndexOfTId);
      }
    }
    final Integer _tmpSkill;
    if (_cursorIndexOfSkill == -1) {
      _tmpSkill = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSkill)) {
        _tmpSkill = null;
      } else {
        _tmpSkill = cursor.getInt(_cursorIndexOfSkill);
      }
    }
    // Doubles follow the same two checks, first presence and then NULL, before getDouble.
    final Double _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = null;
    } else {
      if (cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = cursor.getDouble(_cursorIndexOfValue);
      }
    }
    final Integer _tmpTotPts;
    if (_cursorIndexOfTotPts == -1) {
      _tmpTotPts = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTotPts)) {
        _tmpTotPts = null;
      } else {
        _tmpTotPts = cursor.getInt(_cursorIndexOfTotPts);
      }
    }
    final Integer _tmpAssist;
    if (_cursorIndexOfAssist == -1) {
      _tmpAssist = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAssist)) {
        _tmpAssist = null;
      } else {
        _tmpAssist = cursor.getInt(_cursorIndexOfAssist);
      }
    }
    final Double _tmpAvgPlayerPts;
    if (_cursorIndexOfAvgPlayerPts == -1) {
      _tmpAvgPlayerPts = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAvgPlayerPts)) {
        _tmpAvgPlayerPts = null;
      } else {
        _tmpAvgPlayerPts = cursor.getDouble(_cursorIndexOfAvgPlayerPts);
      }
    }
    final Double _tmpAvgPlayerValue;
    if (_cursorIndexOfAvgPlayerValue == -1) {
      _tmpAvgPlayerValue = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAvgPlayerValue)) {
        _tmpAvgPlayerValue = null;
      } else {
        _tmpAvgPlayerValue = cursor.getDouble(_cursorIndexOfAvgPlayerValue);
      }
    }
    // The averages and the percentage columns are each optional here, so a query may select just
    // one of them.
    final Double _tmpLastGdPoints;
    if (_cursorIndexOfLastGdPoints == -1) {
      _tmpLastGdPoints = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastGdPoints)) {
        _tmpLastGdPoints = null;
      } else {
        _tmpLastGdPoints = cursor.getDouble(_cursorIndexOfLastGdPoints);
      }
    }
    final Double _tmpSelPer;
    if (_cursorIndexOfSelPer == -1) {
      _tmpSelPer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSelPer)) {
        _tmpSelPer = null;
      } else {
        _tmpSelPer = cursor.getDouble(_cursorIndexOfSelPer);
      }
    }
    final Double _tmpSelInPer;
    if (_cursorIndexOfSelInPer == -1) {
      _tmpSelInPer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSelInPer)) {
        _tmpSelInPer = null;
      } else {
        _tmpSelInPer = cursor.getDouble(_cursorIndexOfSelInPer);
      }
    }
    final Double _tmpSelOutPer;
    if (_cursorIndexOfSelOutPer == -1) {
      _tmpSelOutPer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSelOutPer)) {
        _tmpSelOutPer = null;
      } else {
        _tmpSelOutPer = cursor.getDouble(_cursorIndexOfSelOutPer);
      }
    }
    // The integer counters from bR to minsPlyd each check presence, then NULL, then use getInt.
    final Integer _tmpBR;
    if (_cursorIndexOfBR == -1) {
      _tmpBR = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBR)) {
        _tmpBR = null;
      } else {
        _tmpBR = cursor.getInt(_cursorIndexOfBR);
      }
    }
    final Integer _tmpCS;
    if (_cursorIndexOfCS == -1) {
      _tmpCS = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCS)) {
        _tmpCS = null;
      } else {
        _tmpCS = cursor.getInt(_cursorIndexOfCS);
      }
    }
    final Integer _tmpGS;
    if (_cursorIndexOfGS == -1) {
      _tmpGS = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGS)) {
        _tmpGS = null;
      } else {
        _tmpGS = cursor.getInt(_cursorIndexOfGS);
      }
    }
    final Integer _tmpGOB;
    if (_cursorIndexOfGOB == -1) {
      _tmpGOB = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGOB)) {
        _tmpGOB = null;
      } else {
        _tmpGOB = cursor.getInt(_cursorIndexOfGOB);
      }
    }
    final Integer _tmpYC;
    if (_cursorIndexOfYC == -1) {
      _tmpYC = null;
    } else {
      if (cursor.isNull(_cursorIndexOfYC)) {
        _tmpYC = null;
      } else {
        _tmpYC = cursor.getInt(_cursorIndexOfYC);
      }
    }
    final Integer _tmpRC;
    if (_cursorIndexOfRC == -1) {
      _tmpRC = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRC)) {
        _tmpRC = null;
      } else {
        _tmpRC = cursor.getInt(_cursorIndexOfRC);
      }
    }
    final Integer _tmpMOMPts;
    if (_cursorIndexOfMOMPts == -1) {
      _tmpMOMPts = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMOMPts)) {
        _tmpMOMPts = null;
      } else {
        _tmpMOMPts = cursor.getInt(_cursorIndexOfMOMPts);
      }
    }
    final Integer _tmpMinsPlyd;
    if (_cursorIndexOfMinsPlyd == -1) {
      _tmpMinsPlyd = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMinsPlyd)) {
        _tmpMinsPlyd = null;
      } else {
        _tmpMinsPlyd = cursor.getInt(_cursorIndexOfMinsPlyd);
      }
    }
    // rating is optional like the rest. A query that leaves it out gives a null rating, not 0.
    final Double _tmpRating;
    if (_cursorIndexOfRating == -1) {
      _tmpRating = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRating)) {
        _tmpRating = null;
      } else {
        _tmpRating = cursor.getDouble(_cursorIndexOfRating);
      }
    }
    final Integer _tmpMTransferIn;
    if (_cursorIndexOfMTransferIn == -1) {
      _tmpMTransferIn = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMTransferIn)) {
        _tmpMTransferIn = null;
      } else {
        _tmpMTransferIn = cursor.getInt(_cursorIndexOfMTransferIn);
      }
    }
    final Integer _tmpMTransferOut;
    if (_cursorIndexOfMTransferOut == -1) {
      _tmpMTransferOut = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMTransferOut)) {
        _tmpMTransferOut = null;
      } else {
        _tmpMTransferOut = cursor.getInt(_cursorIndexOfMTransferOut);
      }
    }
    final Integer _tmpTeamPlayed;
    if (_cursorIndexOfTeamPlayed == -1) {
      _tmpTeamPlayed = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTeamPlayed)) {
        _tmpTeamPlayed = null;
      } else {
        _tmpTeamPlayed = cursor.getInt(_cursorIndexOfTeamPlayed);
      }
    }
    // pStatus stays null both when it is not selected and when it is NULL.
    final String _tmpPStatus;
    if (_cursorIndexOfPStatus == -1) {
      _tmpPStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPStatus)) {
        _tmpPStatus = null;
      } else {
        _tmpPStatus = cursor.getString(_cursorIndexOfPStatus);
      }
    }
    // isPlayed and isActive keep their stored numbers as Integers whenever they are present.
    final Integer _tmpIsPlayed;
    if (_cursorIndexOfIsPlayed == -1) {
      _tmpIsPlayed = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsPlayed)) {
        _tmpIsPlayed = null;
      } else {
        _tmpIsPlayed = cursor.getInt(_cursorIndexOfIsPlayed);
      }
    }
    final Integer _tmpIsActive;
    if (_cursorIndexOfIsActive == -1) {
      _tmpIsActive = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsActive)) {
        _tmpIsActive = null;
      } else {
        _tmpIsActive = cursor.getInt(_cursorIndexOfIsActive);
      }
    }
    // A missing column and a NULL column both give a null list. The converter runs only on actual
    // text.
    final List<VsMatchEntity> _tmpUpcomingMatchesList;
    if (_cursorIndexOfUpcomingMatchesList == -1) {
      _tmpUpcomingMatchesList = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfUpcomingMatchesList)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfUpcomingMatchesList);
      }
      if (_tmp == null) {
        _tmpUpcomingMatchesList = null;
      } else {
        _tmpUpcomingMatchesList = __vsMatchEntityListConverter().fromString(_tmp);
      }
    }
    // currentMatchesList repeats the same three cases: absent, NULL, or text that goes through the
    // converter.
    final List<VsMatchEntity> _tmpCurrentMatchesList;
    if (_cursorIndexOfCurrentMatchesList == -1) {
      _tmpCurrentMatchesList = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfCurrentMatchesList)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfCurrentMatchesList);
      }
      if (_tmp_1 == null) {
        _tmpCurrentMatchesList = null;
      } else {
        _tmpCurrentMatchesList = __vsMatchEntityListConverter().fromString(_tmp_1);
      }
    }
    // Uses the same 30-argument order as the other read paths.
    _entity = new PlayerEntity(_tmpId,_tmpPDName,_tmpTId,_tmpSkill,_tmpValue,_tmpTotPts,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpLastGdPoints,_tmpSelPer,_tmpSelInPer,_tmpSelOutPer,_tmpBR,_tmpCS,_tmpGS,_tmpGOB,_tmpYC,_tmpRC,_tmpMOMPts,_tmpMinsPlyd,_tmpRating,_tmpMTransferIn,_tmpMTransferOut,_tmpTeamPlayed,_tmpPStatus,_tmpIsPlayed,_tmpIsActive,_tmpUpcomingMatchesList,_tmpCurrentMatchesList);
    final int _cursorIndexOfLatinName = CursorUtil.getColumnIndex(cursor, "latinName");
    // Both checks are needed: -1 means the query did not select latinName, and NULL means it was
    // selected but has no value.
    if (_cursorIndexOfLatinName != -1 && !cursor.isNull(_cursorIndexOfLatinName)) {
      _entity.setLatinName(cursor.getString(_cursorIndexOfLatinName));
    }
    return _entity;
  }

  // Inserts, Flow reruns and paging can call this from different threads, and the lock makes them
  // share one fetched converter.
  private synchronized VsMatchEntityListConverter __vsMatchEntityListConverter() {
    if (__vsMatchEntityListConverter == null) {
      __vsMatchEntityListConverter = __db.getTypeConverter(VsMatchEntityListConverter.class);
    }
    return __vsMatchEntityListConverter;
  }
}
