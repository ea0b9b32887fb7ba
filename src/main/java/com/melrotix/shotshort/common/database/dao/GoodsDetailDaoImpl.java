/*
 * Reads and writes the goodsDetailInfo table through the database it is given. An insertion
 * adapter holds the prepared INSERT OR REPLACE and its bindings, and a lookup query rebuilds one
 * GoodsDetailInfo from a cursor. Both calls run synchronously on the caller's thread.
 */
package com.melrotix.shotshort.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrotix.shotshort.common.database.entity.GoodsDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of GoodsDetailDao: one price row per goodsId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsDetailDaoImpl implements GoodsDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GoodsDetailInfo> __insertionAdapterOfGoodsDetailInfo;

  public GoodsDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares its statement once and reuses it for later inserts.
    this.__insertionAdapterOfGoodsDetailInfo = new EntityInsertionAdapter<GoodsDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a second insert with the same goodsId overwrites the earlier
        // country code and price instead of failing.
        return "INSERT OR REPLACE INTO `goodsDetailInfo` (`goodsId`,`countryCode`,`price`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsDetailInfo value) {
        // A null value binds NULL; all three columns are NOT NULL with no default, so SQLite then
        // aborts the insert with a constraint error.
        if (value.getGoodsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoodsId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
      }
    };
  }

  // The columns map to numbers and strings only, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one row inside its own transaction.
  @Override
  public void insertGoodsDetail(final GoodsDetailInfo goodsDetailInfo) {
    // Throws instead of running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodsDetailInfo.insert(goodsDetailInfo);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
      // the insert rolls it back.
      __db.endTransaction();
    }
  }

  // Returns the row for goodsId, or null when none is stored.
  @Override
  public GoodsDetailInfo getGoodsDetail(final String goodsId) {
    final String _sql = "select * from goodsDetailInfo where goodsId=?";
    // The query object comes from a shared pool and must be released; the finally block does this
    // and also closes the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the result does not depend on column order in the table; a
      // missing column throws.
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final GoodsDetailInfo _result;
      // Only the first row is read, and since goodsId is the primary key there is at most one.
      if (_cursor.moveToFirst()) {
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result = new GoodsDetailInfo(_tmpGoodsId,_tmpCountryCode,_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
