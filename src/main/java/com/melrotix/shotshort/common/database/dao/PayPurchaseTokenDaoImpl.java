/*
 * Stores purchase tokens in the PayPurchaseToken table and reads them back through Room.
 * insertToken writes through the insertion adapter built in the constructor, and
 * deleteTokenByToken reuses one shared compiled delete statement. The two queries each take a
 * pooled query, walk a cursor and rebuild PayPurchaseToken objects column by column. Every method
 * blocks and must not be called inside a suspending Room transaction. Writes run in their own
 * transaction, so a failure leaves the table unchanged.
 */
package com.melrotix.shotshort.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrotix.shotshort.common.database.entity.PayPurchaseToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PayPurchaseTokenDao: purchase tokens kept until the server accepts them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayPurchaseTokenDaoImpl implements PayPurchaseTokenDao {
  // Database that owns every transaction and cursor opened here.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it binds fields in the column order of its INSERT
  // statement.
  private final EntityInsertionAdapter<PayPurchaseToken> __insertionAdapterOfPayPurchaseToken;

  // One compiled delete shared between calls; each acquire must be paired with a release, which
  // the finally block in deleteTokenByToken ensures.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTokenByToken;

  // The adapter and statement created here keep this database for every later call.
  public PayPurchaseTokenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayPurchaseToken = new EntityInsertionAdapter<PayPurchaseToken>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new row id; any other id is
        // written as given, and OR REPLACE overwrites a stored row that clashes on a key. For
        // example, id 0 inserts a fresh row, while id 12 replaces the row already holding id 12.
        return "INSERT OR REPLACE INTO `PayPurchaseToken` (`id`,`userId`,`storeId`,`productId`,`source`,`bookId`,`chapterId`,`packageName`,`purchaseToken`,`isSubscription`,`tempId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPurchaseToken value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreId());
        }
        // The productId column is filled from getGoodsId; the read methods pass that column back
        // as the constructor's fourth argument.
        if (value.getGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsId());
        }
        stmt.bindLong(5, value.getSource());
        if (value.getBookId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBookId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getChapterId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageName());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurchaseToken());
        }
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        final int _tmpIsSubscription = value.isSubscription() ? 1 : 0;
        stmt.bindLong(10, _tmpIsSubscription);
        if (value.getTempId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTempId());
        }
      }
    };
    // The SQL holds one placeholder, which deleteTokenByToken binds on each call.
    this.__preparedStmtOfDeleteTokenByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PayPurchaseToken where  purchaseToken=?";
        return _query;
      }
    };
  }

  // The columns map to numbers and strings only, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one row inside its own transaction.
  @Override
  public void insertToken(final PayPurchaseToken entity) {
    // Refuses to run inside a suspending Room transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfPayPurchaseToken.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs "delete from PayPurchaseToken where  purchaseToken=:purchaseToken" with the arguments bound in order.
  @Override
  public void deleteTokenByToken(final String purchaseToken) {
    __db.assertNotSuspendingTransaction();
    // The token is bound to the shared statement before the transaction starts. A null token is
    // bound as NULL, and because NULL never equals anything in SQL, nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTokenByToken.acquire();
    int _argIndex = 1;
    if (purchaseToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseToken);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so deleting a token that is not stored is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the next caller can reuse
      // the statement.
      __preparedStmtOfDeleteTokenByToken.release(_stmt);
    }
  }

  // Returns every row with this token; a null token matches none.
  @Override
  public List<PayPurchaseToken> getTokensByToken(final String purchaseToken) {
    final String _sql = "select * from PayPurchaseToken where purchaseToken=?";
    // Pooled query with one argument slot; it goes back to the pool in the finally block, together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (purchaseToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseToken);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query always runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop; a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfIsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscription");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      // Sized from the row count. With no matching rows the result is an empty list, never null.
      final List<PayPurchaseToken> _result = new ArrayList<PayPurchaseToken>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayPurchaseToken _item;
        final long _tmpId;
        // id and source map to primitive fields, so they are read without a null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        // Each nullable column is checked with isNull first, so a NULL stays null in the object
        // instead of being read as a value.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final Integer _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        }
        final Integer _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        final boolean _tmpIsSubscription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubscription);
        // A stored 1 gives true and 0 gives false.
        _tmpIsSubscription = _tmp != 0;
        final String _tmpTempId;
        if (_cursor.isNull(_cursorIndexOfTempId)) {
          _tmpTempId = null;
        } else {
          _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        }
        _item = new PayPurchaseToken(_tmpId,_tmpUserId,_tmpStoreId,_tmpProductId,_tmpSource,_tmpBookId,_tmpChapterId,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpTempId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when a column lookup or the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored purchase token row.
  @Override
  public List<PayPurchaseToken> getAllTokens() {
    final String _sql = "select * from PayPurchaseToken";
    // Uses the same mapping as getTokensByToken, but with no argument slots, so every row comes
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfIsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscription");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      // An empty table gives an empty list.
      final List<PayPurchaseToken> _result = new ArrayList<PayPurchaseToken>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayPurchaseToken _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final Integer _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        }
        final Integer _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        final boolean _tmpIsSubscription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubscription);
        _tmpIsSubscription = _tmp != 0;
        final String _tmpTempId;
        if (_cursor.isNull(_cursorIndexOfTempId)) {
          _tmpTempId = null;
        } else {
          _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
        }
        _item = new PayPurchaseToken(_tmpId,_tmpUserId,_tmpStoreId,_tmpProductId,_tmpSource,_tmpBookId,_tmpChapterId,_tmpPackageName,_tmpPurchaseToken,_tmpIsSubscription,_tmpTempId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
