/*
 * Connects Room to SQLite for four tables: purchase orders, stored purchase tokens, one watch
 * record per book and one price row per goods id. createOpenHelper wires a RoomOpenHelper delegate
 * whose callbacks create, drop, validate and open the schema. The invalidation tracker watches the
 * same four tables, so observers of them are told of writes. The DAO getters build each DAO once
 * against this database and cache it. All DAOs share this instance's connection and transactions,
 * so work done through several of them can be grouped in one transaction.
 */
package com.melrotix.shotshort.common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melrotix.shotshort.common.database.dao.GoodsDetailDao;
import com.melrotix.shotshort.common.database.dao.GoodsDetailDaoImpl;
import com.melrotix.shotshort.common.database.dao.GoogleOrderDao;
import com.melrotix.shotshort.common.database.dao.GoogleOrderDaoImpl;
import com.melrotix.shotshort.common.database.dao.PayPurchaseTokenDao;
import com.melrotix.shotshort.common.database.dao.PayPurchaseTokenDaoImpl;
import com.melrotix.shotshort.common.database.dao.WatchRecordDao;
import com.melrotix.shotshort.common.database.dao.WatchRecordDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up by name: it creates the version 5 schema, checks it on
 * open and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBaseManager_Impl extends RoomDataBaseManager {
  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
  // DAO published by another thread.
  private volatile WatchRecordDao _watchRecordDao;

  private volatile GoodsDetailDao _goodsDetailDao;

  private volatile GoogleOrderDao _googleOrderDao;

  private volatile PayPurchaseTokenDao _payPurchaseTokenDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version; the open helper compares it with the version stored in the file
    // to choose between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new file or after all tables were dropped. CREATE TABLE IF NOT EXISTS
        // leaves an existing table untouched, and INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite
        // hand out ids that are not reused, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleOrderBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `storeId` TEXT NOT NULL, `productId` TEXT NOT NULL, `source` INTEGER NOT NULL, `bookId` INTEGER, `chapterId` INTEGER, `packageName` TEXT, `purchaseToken` TEXT NOT NULL, `tempId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PayPurchaseToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `storeId` TEXT NOT NULL, `productId` TEXT NOT NULL, `source` INTEGER NOT NULL, `bookId` INTEGER, `chapterId` INTEGER, `packageName` TEXT, `purchaseToken` TEXT NOT NULL, `isSubscription` INTEGER NOT NULL, `tempId` TEXT)");
        // bookId alone is the primary key, so the table holds at most one watch record per book.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchRecordBean` (`bookId` INTEGER NOT NULL, `bookName` TEXT, `chapterId` INTEGER NOT NULL, `chapterOrder` INTEGER, `chapterName` TEXT NOT NULL, `coverUrl` TEXT, `updateTime` TEXT NOT NULL, `videoLanguage` TEXT NOT NULL, `belongChannel` TEXT NOT NULL, `video1stCategory` TEXT NOT NULL, `video2ndCategory` TEXT NOT NULL, `video3rdCategory` TEXT NOT NULL, PRIMARY KEY(`bookId`))");
        // goodsId is the primary key, so each goods id has one country code and price at a time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goodsDetailInfo` (`goodsId` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `price` TEXT NOT NULL, PRIMARY KEY(`goodsId`))");
        // The master table keeps the identity hash that later opens compare with the hash given to
        // RoomOpenHelper below; INSERT OR REPLACE keeps it to a single row.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8fb6779e75a1517365c49c8957e6d3a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the version on disk has no migration path and destructive fallback is
        // configured: every table is dropped, registered callbacks are told, and createAllTables
        // then rebuilds the tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `GoogleOrderBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PayPurchaseToken`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchRecordBean`");
        _db.execSQL("DROP TABLE IF EXISTS `goodsDetailInfo`");
        // Callbacks are notified in the order they were registered, and only when a list is
        // present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables on a new file, so callbacks can write rows into tables that
        // already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and prepares change tracking on it before any user callback
        // runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text content-sync triggers before a migration changes tables; none of the
        // four tables here is created as a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected shape of each table and compares it with what
        // TableInfo.read finds in the file; the map capacity equals the column count, 10 here.
        final HashMap<String, TableInfo.Column> _columnsGoogleOrderBean = new HashMap<String, TableInfo.Column>(10);
        // The third argument is whether the column is NOT NULL; the fourth is its position in the
        // primary key, where 0 means it is not part of the key.
        _columnsGoogleOrderBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("bookId", new TableInfo.Column("bookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleOrderBean.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With these empty sets, the table in the file must also have no foreign keys and no
        // indexes for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoogleOrderBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoogleOrderBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoogleOrderBean = new TableInfo("GoogleOrderBean", _columnsGoogleOrderBean, _foreignKeysGoogleOrderBean, _indicesGoogleOrderBean);
        final TableInfo _existingGoogleOrderBean = TableInfo.read(_db, "GoogleOrderBean");
        // On a mismatch the check stops at this table and returns a failure that names the entity
        // class and shows the expected and found shapes. Room then refuses the open with that
        // message instead of running queries against the wrong columns.
        if (! _infoGoogleOrderBean.equals(_existingGoogleOrderBean)) {
          return new RoomOpenHelper.ValidationResult(false, "GoogleOrderBean(com.melrotix.shotshort.common.database.entity.GoogleOrderBean).\n"
                  + " Expected:\n" + _infoGoogleOrderBean + "\n"
                  + " Found:\n" + _existingGoogleOrderBean);
        }
        final HashMap<String, TableInfo.Column> _columnsPayPurchaseToken = new HashMap<String, TableInfo.Column>(11);
        _columnsPayPurchaseToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is TEXT in this table but INTEGER in GoogleOrderBean, and each table is checked
        // against its own type.
        _columnsPayPurchaseToken.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("bookId", new TableInfo.Column("bookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSubscription is a NOT NULL INTEGER, so every row must supply it; the orders table has
        // no such column.
        _columnsPayPurchaseToken.put("isSubscription", new TableInfo.Column("isSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPurchaseToken.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayPurchaseToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayPurchaseToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayPurchaseToken = new TableInfo("PayPurchaseToken", _columnsPayPurchaseToken, _foreignKeysPayPurchaseToken, _indicesPayPurchaseToken);
        final TableInfo _existingPayPurchaseToken = TableInfo.read(_db, "PayPurchaseToken");
        if (! _infoPayPurchaseToken.equals(_existingPayPurchaseToken)) {
          return new RoomOpenHelper.ValidationResult(false, "PayPurchaseToken(com.melrotix.shotshort.common.database.entity.PayPurchaseToken).\n"
                  + " Expected:\n" + _infoPayPurchaseToken + "\n"
                  + " Found:\n" + _existingPayPurchaseToken);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchRecordBean = new HashMap<String, TableInfo.Column>(12);
        // As in the CREATE statement, bookId holds primary-key position 1, and bookName,
        // chapterOrder and coverUrl are the only nullable columns.
        _columnsWatchRecordBean.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("chapterOrder", new TableInfo.Column("chapterOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("videoLanguage", new TableInfo.Column("videoLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("belongChannel", new TableInfo.Column("belongChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("video1stCategory", new TableInfo.Column("video1stCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("video2ndCategory", new TableInfo.Column("video2ndCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchRecordBean.put("video3rdCategory", new TableInfo.Column("video3rdCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchRecordBean = new TableInfo("WatchRecordBean", _columnsWatchRecordBean, _foreignKeysWatchRecordBean, _indicesWatchRecordBean);
        final TableInfo _existingWatchRecordBean = TableInfo.read(_db, "WatchRecordBean");
        if (! _infoWatchRecordBean.equals(_existingWatchRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchRecordBean(com.melrotix.shotshort.common.database.entity.WatchRecordBean).\n"
                  + " Expected:\n" + _infoWatchRecordBean + "\n"
                  + " Found:\n" + _existingWatchRecordBean);
        }
        final HashMap<String, TableInfo.Column> _columnsGoodsDetailInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsGoodsDetailInfo.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsDetailInfo.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsDetailInfo.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsDetailInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsDetailInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsDetailInfo = new TableInfo("goodsDetailInfo", _columnsGoodsDetailInfo, _foreignKeysGoodsDetailInfo, _indicesGoodsDetailInfo);
        final TableInfo _existingGoodsDetailInfo = TableInfo.read(_db, "goodsDetailInfo");
        // For example, a goodsDetailInfo table found with only goodsId and price has two columns
        // against the three expected, so the open fails here with both shapes in the message.
        if (! _infoGoodsDetailInfo.equals(_existingGoodsDetailInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "goodsDetailInfo(com.melrotix.shotshort.common.database.entity.GoodsDetailInfo).\n"
                  + " Expected:\n" + _infoGoodsDetailInfo + "\n"
                  + " Found:\n" + _existingGoodsDetailInfo);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c8fb6779e75a1517365c49c8957e6d3a", "c8fb6779e75a1517365c49c8957e6d3a");
    // The file name comes from the builder configuration, and a null name opens an in-memory
    // database; the callback above decides between create, migrate, validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper; the file is not opened until a
    // connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so only the four named tables are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered on any of these table names are notified after writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GoogleOrderBean","PayPurchaseToken","WatchRecordBean","goodsDetailInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together: if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back. Their order does not matter because no table has
      // foreign keys.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GoogleOrderBean`");
      _db.execSQL("DELETE FROM `PayPurchaseToken`");
      _db.execSQL("DELETE FROM `WatchRecordBean`");
      _db.execSQL("DELETE FROM `goodsDetailInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and VACUUM then rebuilds the file to free space. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO, the converter classes it needs, so that Room can check when the
    // database is built that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatchRecordDao.class, WatchRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoodsDetailDao.class, GoodsDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoogleOrderDao.class, GoogleOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PayPurchaseTokenDao.class, PayPurchaseTokenDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations; any upgrade must come from
    // migrations added to the builder or from destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WatchRecordDao getWatchRecordDao() {
    // Double-checked locking: once the DAO exists, the unlocked read returns it without taking the
    // lock, and the second check under the lock stops two threads from each building one. All four
    // getters use this pattern on the same lock.
    if (_watchRecordDao != null) {
      return _watchRecordDao;
    } else {
      synchronized(this) {
        if(_watchRecordDao == null) {
          _watchRecordDao = new WatchRecordDaoImpl(this);
        }
        return _watchRecordDao;
      }
    }
  }

  @Override
  public GoodsDetailDao getGoodsDetailDao() {
    if (_goodsDetailDao != null) {
      return _goodsDetailDao;
    } else {
      synchronized(this) {
        if(_goodsDetailDao == null) {
          _goodsDetailDao = new GoodsDetailDaoImpl(this);
        }
        return _goodsDetailDao;
      }
    }
  }

  @Override
  public GoogleOrderDao getGoogleOrderDao() {
    if (_googleOrderDao != null) {
      return _googleOrderDao;
    } else {
      synchronized(this) {
        if(_googleOrderDao == null) {
          _googleOrderDao = new GoogleOrderDaoImpl(this);
        }
        return _googleOrderDao;
      }
    }
  }

  @Override
  public PayPurchaseTokenDao getPayPurchaseTokenDao() {
    if (_payPurchaseTokenDao != null) {
      return _payPurchaseTokenDao;
    } else {
      synchronized(this) {
        if(_payPurchaseTokenDao == null) {
          // The DAO keeps this database for its whole life, so there is one of each DAO per
          // database instance.
          _payPurchaseTokenDao = new PayPurchaseTokenDaoImpl(this);
        }
        return _payPurchaseTokenDao;
      }
    }
  }
}
