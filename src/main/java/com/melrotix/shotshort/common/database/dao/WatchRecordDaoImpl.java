/*
 * Stores and reads watch-history rows in the WatchRecordBean table through Room, keyed by bookId.
 * The constructor builds four reusable write statements on the shared RoomDatabase: an INSERT OR
 * REPLACE adapter, a delete-by-entity adapter, and two DELETE statements. Each write method runs
 * one of these inside a begin / setTransactionSuccessful / end transaction. Each read method binds
 * its arguments to a pooled RoomSQLiteQuery, runs it through DBUtil.query, and copies each cursor
 * row column by column into a new WatchRecordBean. It then closes the cursor and releases the
 * query in a finally block, so a failed read does not leak either one.
 */
package com.melrotix.shotshort.common.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrotix.shotshort.common.database.entity.WatchRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchRecordDaoImpl implements WatchRecordDao {
  // The single database that every adapter and statement below is bound to; all reads and writes
  // in this class go through it.
  private final RoomDatabase __db;

  // Turns one WatchRecordBean into a row. Because of OR REPLACE, inserting a row that clashes on a
  // unique key replaces the stored row instead of throwing, so saving the same book again
  // overwrites its earlier record.
  private final EntityInsertionAdapter<WatchRecordBean> __insertionAdapterOfWatchRecordBean;

  // Deletes by entity. Only the bean's bookId is used to find the row to remove.
  private final EntityDeletionOrUpdateAdapter<WatchRecordBean> __deletionAdapterOfWatchRecordBean;

  // Compiled once and shared between calls; callers must acquire it before binding and release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWatchRecordById;

  // Shared, argument-free statement that empties the whole table; it follows the same
  // acquire/release rule as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWatchRecords;

  public WatchRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchRecordBean = new EntityInsertionAdapter<WatchRecordBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions 1 to 12 that bind() fills. Adding,
        // removing or reordering a column here requires the same change to the bind indices.
        return "INSERT OR REPLACE INTO `WatchRecordBean` (`bookId`,`bookName`,`chapterId`,`chapterOrder`,`chapterName`,`coverUrl`,`updateTime`,`videoLanguage`,`belongChannel`,`video1stCategory`,`video2ndCategory`,`video3rdCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchRecordBean value) {
        // bookId and chapterId come from primitive getters and are bound without a null check;
        // every other field may be null and falls back to bindNull, which stores SQL NULL.
        stmt.bindLong(1, value.getBookId());
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        stmt.bindLong(3, value.getChapterId());
        // chapterOrder is a boxed Integer. It is null-checked before being unboxed into bindLong,
        // so a missing order is stored as NULL rather than 0.
        if (value.getChapterOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChapterOrder());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateTime());
        }
        if (value.getVideoLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoLanguage());
        }
        if (value.getBelongChannel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBelongChannel());
        }
        if (value.getVideo1stCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideo1stCategory());
        }
        if (value.getVideo2ndCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideo2ndCategory());
        }
        if (value.getVideo3rdCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideo3rdCategory());
        }
      }
    };
    this.__deletionAdapterOfWatchRecordBean = new EntityDeletionOrUpdateAdapter<WatchRecordBean>(__db) {
      @Override
      public String createQuery() {
        // WHERE uses bookId alone, so any bean carrying the right bookId removes the row, whatever
        // its other fields hold.
        return "DELETE FROM `WatchRecordBean` WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchRecordBean value) {
        // Only placeholder 1 exists, so only the id is bound; the bean's other fields have no
        // effect on the delete.
        stmt.bindLong(1, value.getBookId());
      }
    };
    this.__preparedStmtOfDeleteWatchRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter but takes a bare int id, so callers need no
        // bean and get back the number of rows removed.
        final String _query = "delete  from WatchRecordBean where bookId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWatchRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every watch record is removed.
        final String _query = "delete from WatchRecordBean";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to an int, Integer or String, so no
  // type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertWatchRecord(final WatchRecordBean item) {
    // Room check that this blocking call is not made from inside a suspending transaction; every
    // database method in this class performs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchRecordBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteWatchRecordById(final int bookId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released only in the finally block below, after
    // the transaction has ended. Skipping the release would leave the shared statement marked as
    // in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWatchRecordById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows: for example 1 when a record with this bookId existed,
      // or 0 when none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWatchRecordById.release(_stmt);
    }
  }

  @Override
  public void deleteWatchRecord(final WatchRecordBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the bean's bookId and runs the delete. A bean with no matching row deletes
      // nothing, and the affected-row count is discarded.
      __deletionAdapterOfWatchRecordBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWatchRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWatchRecords.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored, so callers cannot tell an already empty table from a
      // cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWatchRecords.release(_stmt);
    }
  }

  @Override
  public WatchRecordBean getWatchRecordById(final int bookId) {
    final String _sql = "select * from WatchRecordBean where bookId=?";
    // Takes a pooled query with one argument slot; it must be released in the finally block so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is read directly, without copying it into memory and without
    // a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws here instead of returning a half-filled bean.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterOrder");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVideoLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLanguage");
      final int _cursorIndexOfBelongChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "belongChannel");
      final int _cursorIndexOfVideo1stCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video1stCategory");
      final int _cursorIndexOfVideo2ndCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video2ndCategory");
      final int _cursorIndexOfVideo3rdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video3rdCategory");
      final WatchRecordBean _result;
      // Only the first row is read; any further row with the same bookId would be ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final Integer _tmpChapterOrder;
        // The isNull check keeps a stored NULL as a null Integer, so it is not confused with a
        // real chapter order of 0.
        if (_cursor.isNull(_cursorIndexOfChapterOrder)) {
          _tmpChapterOrder = null;
        } else {
          _tmpChapterOrder = _cursor.getInt(_cursorIndexOfChapterOrder);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVideoLanguage;
        if (_cursor.isNull(_cursorIndexOfVideoLanguage)) {
          _tmpVideoLanguage = null;
        } else {
          _tmpVideoLanguage = _cursor.getString(_cursorIndexOfVideoLanguage);
        }
        final String _tmpBelongChannel;
        if (_cursor.isNull(_cursorIndexOfBelongChannel)) {
          _tmpBelongChannel = null;
        } else {
          _tmpBelongChannel = _cursor.getString(_cursorIndexOfBelongChannel);
        }
        final String _tmpVideo1stCategory;
        if (_cursor.isNull(_cursorIndexOfVideo1stCategory)) {
          _tmpVideo1stCategory = null;
        } else {
          _tmpVideo1stCategory = _cursor.getString(_cursorIndexOfVideo1stCategory);
        }
        final String _tmpVideo2ndCategory;
        if (_cursor.isNull(_cursorIndexOfVideo2ndCategory)) {
          _tmpVideo2ndCategory = null;
        } else {
          _tmpVideo2ndCategory = _cursor.getString(_cursorIndexOfVideo2ndCategory);
        }
        final String _tmpVideo3rdCategory;
        if (_cursor.isNull(_cursorIndexOfVideo3rdCategory)) {
          _tmpVideo3rdCategory = null;
        } else {
          _tmpVideo3rdCategory = _cursor.getString(_cursorIndexOfVideo3rdCategory);
        }
        // Constructor arguments follow the table's column order; a change to the bean's
        // constructor must keep this order in step.
        _result = new WatchRecordBean(_tmpBookId,_tmpBookName,_tmpChapterId,_tmpChapterOrder,_tmpChapterName,_tmpCoverUrl,_tmpUpdateTime,_tmpVideoLanguage,_tmpBelongChannel,_tmpVideo1stCategory,_tmpVideo2ndCategory,_tmpVideo3rdCategory);
      } else {
        // No matching bookId gives null rather than an exception, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchRecordBean> getWatchRecordsPage(final String descColum, final int limitStart,
      final int limitEnd) {
    // Column names cannot be bound as parameters, so the sort column is chosen by matching the
    // bound string in a CASE. A name that matches no WHEN makes the sort key NULL for every row,
    // which leaves the order unspecified. The sort is always descending, and text columns such as
    // updateTime compare as strings. SQLite reads LIMIT a,b as offset a and count b, so the second
    // argument is a page size, not an end index.
    final String _sql = "select * from WatchRecordBean order by case ? "
        + "when 'bookId' then bookId when 'bookName' then bookName when 'chapterId' then chapterId "
        + "when 'chapterOrder' then chapterOrder when 'chapterName' then chapterName when 'coverUrl' then coverUrl "
        + "when 'updateTime' then updateTime when 'videoLanguage' then videoLanguage when 'belongChannel' then belongChannel "
        + "when 'video1stCategory' then video1stCategory when 'video2ndCategory' then video2ndCategory when 'video3rdCategory' then video3rdCategory "
        + "end desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding null makes CASE NULL, which matches no branch, so the rows come back in no defined
    // order.
    if (descColum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descColum);
    }
    _argIndex = 2;
    // limitStart is the number of rows to skip. For example, limitStart 20 with limitEnd 10
    // returns the 21st to 30th rows of the sorted result.
    _statement.bindLong(_argIndex, limitStart);
    _argIndex = 3;
    // limitEnd is bound as the row count. A negative value makes SQLite apply no upper limit, so
    // the rest of the table would be returned.
    _statement.bindLong(_argIndex, limitEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterOrder");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVideoLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLanguage");
      final int _cursorIndexOfBelongChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "belongChannel");
      final int _cursorIndexOfVideo1stCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video1stCategory");
      final int _cursorIndexOfVideo2ndCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video2ndCategory");
      final int _cursorIndexOfVideo3rdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video3rdCategory");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<WatchRecordBean> _result = new ArrayList<WatchRecordBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in order. An empty
      // page yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final WatchRecordBean _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final Integer _tmpChapterOrder;
        if (_cursor.isNull(_cursorIndexOfChapterOrder)) {
          _tmpChapterOrder = null;
        } else {
          _tmpChapterOrder = _cursor.getInt(_cursorIndexOfChapterOrder);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVideoLanguage;
        if (_cursor.isNull(_cursorIndexOfVideoLanguage)) {
          _tmpVideoLanguage = null;
        } else {
          _tmpVideoLanguage = _cursor.getString(_cursorIndexOfVideoLanguage);
        }
        final String _tmpBelongChannel;
        if (_cursor.isNull(_cursorIndexOfBelongChannel)) {
          _tmpBelongChannel = null;
        } else {
          _tmpBelongChannel = _cursor.getString(_cursorIndexOfBelongChannel);
        }
        final String _tmpVideo1stCategory;
        if (_cursor.isNull(_cursorIndexOfVideo1stCategory)) {
          _tmpVideo1stCategory = null;
        } else {
          _tmpVideo1stCategory = _cursor.getString(_cursorIndexOfVideo1stCategory);
        }
        final String _tmpVideo2ndCategory;
        if (_cursor.isNull(_cursorIndexOfVideo2ndCategory)) {
          _tmpVideo2ndCategory = null;
        } else {
          _tmpVideo2ndCategory = _cursor.getString(_cursorIndexOfVideo2ndCategory);
        }
        final String _tmpVideo3rdCategory;
        if (_cursor.isNull(_cursorIndexOfVideo3rdCategory)) {
          _tmpVideo3rdCategory = null;
        } else {
          _tmpVideo3rdCategory = _cursor.getString(_cursorIndexOfVideo3rdCategory);
        }
        // One new bean is built per row, using the same column order as the single-record read
        // above.
        _item = new WatchRecordBean(_tmpBookId,_tmpBookName,_tmpChapterId,_tmpChapterOrder,_tmpChapterName,_tmpCoverUrl,_tmpUpdateTime,_tmpVideoLanguage,_tmpBelongChannel,_tmpVideo1stCategory,_tmpVideo2ndCategory,_tmpVideo3rdCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchRecordBean> getAllWatchRecords() {
    // There is no ORDER BY, so row order is whatever SQLite returns; callers that need a stable
    // order should use the paged query.
    final String _sql = "select * from WatchRecordBean";
    // Takes a pooled query with zero argument slots because nothing is bound; it is still released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterOrder");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVideoLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLanguage");
      final int _cursorIndexOfBelongChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "belongChannel");
      final int _cursorIndexOfVideo1stCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video1stCategory");
      final int _cursorIndexOfVideo2ndCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video2ndCategory");
      final int _cursorIndexOfVideo3rdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video3rdCategory");
      // An empty table gives an empty list, and the whole table is loaded into memory at once.
      final List<WatchRecordBean> _result = new ArrayList<WatchRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchRecordBean _item;
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final Integer _tmpChapterOrder;
        if (_cursor.isNull(_cursorIndexOfChapterOrder)) {
          _tmpChapterOrder = null;
        } else {
          _tmpChapterOrder = _cursor.getInt(_cursorIndexOfChapterOrder);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpVideoLanguage;
        if (_cursor.isNull(_cursorIndexOfVideoLanguage)) {
          _tmpVideoLanguage = null;
        } else {
          _tmpVideoLanguage = _cursor.getString(_cursorIndexOfVideoLanguage);
        }
        final String _tmpBelongChannel;
        if (_cursor.isNull(_cursorIndexOfBelongChannel)) {
          _tmpBelongChannel = null;
        } else {
          _tmpBelongChannel = _cursor.getString(_cursorIndexOfBelongChannel);
        }
        final String _tmpVideo1stCategory;
        if (_cursor.isNull(_cursorIndexOfVideo1stCategory)) {
          _tmpVideo1stCategory = null;
        } else {
          _tmpVideo1stCategory = _cursor.getString(_cursorIndexOfVideo1stCategory);
        }
        final String _tmpVideo2ndCategory;
        if (_cursor.isNull(_cursorIndexOfVideo2ndCategory)) {
          _tmpVideo2ndCategory = null;
        } else {
          _tmpVideo2ndCategory = _cursor.getString(_cursorIndexOfVideo2ndCategory);
        }
        final String _tmpVideo3rdCategory;
        if (_cursor.isNull(_cursorIndexOfVideo3rdCategory)) {
          _tmpVideo3rdCategory = null;
        } else {
          _tmpVideo3rdCategory = _cursor.getString(_cursorIndexOfVideo3rdCategory);
        }
        // The bean is built with the same argument order as in the other two reads, so all three
        // must change together if the schema changes.
        _item = new WatchRecordBean(_tmpBookId,_tmpBookName,_tmpChapterId,_tmpChapterOrder,_tmpChapterName,_tmpCoverUrl,_tmpUpdateTime,_tmpVideoLanguage,_tmpBelongChannel,_tmpVideo1stCategory,_tmpVideo2ndCategory,_tmpVideo3rdCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query is not reused while
      // its results are still open.
      _cursor.close();
      _statement.release();
    }
  }
}
