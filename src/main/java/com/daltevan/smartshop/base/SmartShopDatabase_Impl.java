/*
 * Describes the app's local SQLite database through Room at schema version 12, with eight tables
 * for shopping lists and their items, coupons, coupon items, scanned coupons, shopping history,
 * server data and per-barcode notification flags. Room calls createOpenHelper and
 * createInvalidationTracker while the database object initialises. The open helper's delegate
 * creates or drops the tables, checks existing tables against the expected shape after migrations,
 * turns on foreign keys for each connection and passes lifecycle events on to registered
 * callbacks. clearAllTables empties every table in one transaction, and the DAO getters build each
 * DAO once and share the instance.
 */
package com.daltevan.smartshop.base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.daltevan.smartshop.base.dao.ServerSelectDao;
import com.daltevan.smartshop.base.dao.ServerSelectDao_Impl;
import com.daltevan.smartshop.base.dao.ShoppingHistoryDao;
import com.daltevan.smartshop.base.dao.ShoppingHistoryDao_Impl;
import com.daltevan.smartshop.base.dao.ShoppingItemNotificationDao;
import com.daltevan.smartshop.base.dao.ShoppingItemNotificationDao_Impl;
import com.daltevan.smartshop.base.dao.ShoppingListDao;
import com.daltevan.smartshop.base.dao.ShoppingListDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind SmartShopDatabase; the table list here must stay in step across
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 */
public final class SmartShopDatabase_Impl extends SmartShopDatabase {
    /**
     * Cached DAO, null until the first getScannedCouponDao call; volatile so the unlocked null
     * check in the getter sees an instance that another thread assigned inside the lock.
     */
    public volatile ScannedCouponDao_Impl _scannedCouponDao;

    /**
     * Cached DAO for getServerSelectDao, filled lazily under the same rule as the field above.
     */
    public volatile ServerSelectDao_Impl _serverSelectDao;

    /**
     * Cached DAO for getShoppingHistoryDao, filled lazily under the same rule.
     */
    public volatile ShoppingHistoryDao_Impl _shoppingHistoryDao;

    /**
     * Cached DAO for getShoppingItemNotificationDao, filled lazily under the same rule.
     */
    public volatile ShoppingItemNotificationDao_Impl _shoppingItemNotificationDao;

    /**
     * Cached DAO for getShoppingListDao, filled lazily under the same rule.
     */
    public volatile ShoppingListDao_Impl _shoppingListDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 12 is the schema version RoomOpenHelper compares with the file's stored version to
        // decide whether migrations run; the first trailing string must equal the hash written
        // into room_master_table below, and the second is a further hash RoomOpenHelper also
        // accepts when it compares the stored value on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // One row per product_id, so the same product cannot sit in two lists at once; a
                // null id_shopping_list passes the foreign key check, while a value must match an
                // existing SHOPPING_LIST id once foreign keys are on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SHOPPING_LIST_ITEM` (`product_id` TEXT NOT NULL, `id` TEXT, `id_shopping_list` TEXT, `url` TEXT, `product_ean` TEXT, `product_name` TEXT, `product_picture` TEXT, `product_quantity` TEXT, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`product_id`), FOREIGN KEY(`id_shopping_list`) REFERENCES `SHOPPING_LIST`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Index on the foreign key column; its name, column and ASC order must match the
                // TableInfo.Index built in onValidateSchema or validation fails.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SHOPPING_LIST_ITEM_id_shopping_list` ON `SHOPPING_LIST_ITEM` (`id_shopping_list`)");
                // Parent table of SHOPPING_LIST_ITEM; with NO ACTION, deleting a list that still
                // has items is rejected rather than cascaded.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SHOPPING_LIST` (`id` TEXT NOT NULL, `name` TEXT, `owner` TEXT, `created` TEXT, `modified` TEXT, `created_source` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT means SQLite never hands out again an id that belonged to a
                // deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `COUPON` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `couponId` TEXT, `promotionCode` TEXT, `personalizationName` TEXT, `personalizationType` TEXT, `validFrom` TEXT, `validTo` TEXT, `visibleFrom` TEXT, `visibleTo` TEXT, `description` TEXT, `termsOfUse` TEXT, `termsAndConditions` TEXT, `image` TEXT)");
                // Stores coupon links as plain text columns with no foreign key, so rows here are
                // not tied to COUPON by the database.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `COUPON_ITEM` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coupon_id` TEXT, `coupon_code` TEXT, `item_barcode` TEXT)");
                // Keyed by promotionCode, not couponId, so several rows may share a couponId while
                // each promotion code appears once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SCANNED_COUPONS` (`couponId` INTEGER NOT NULL, `promotionCode` TEXT NOT NULL, `scannedPromotionCode` TEXT, `promotionName` TEXT, `itemBonusPercent` INTEGER NOT NULL, `promotionType` INTEGER, PRIMARY KEY(`promotionCode`))");
                // One row per basketId; the two dates are INTEGER columns and may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SHOPPING_HISTORY` (`basketId` INTEGER NOT NULL, `dateOpened` INTEGER, `dateClosed` INTEGER, `locationName` TEXT, `status` TEXT, PRIMARY KEY(`basketId`))");
                // Composite key, so one key string can hold separate serverData per environment,
                // region and provider; the key order here sets the primary key positions checked
                // in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVER_DATA` (`key` TEXT NOT NULL, `region` TEXT NOT NULL, `provider` TEXT NOT NULL, `environment` TEXT NOT NULL, `serverData` TEXT NOT NULL, PRIMARY KEY(`key`, `environment`, `region`, `provider`))");
                // One row per barcode; the two INTEGER NOT NULL columns hold flags, so each insert
                // must supply both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingItemNotification` (`itemBarcode` TEXT NOT NULL, `showNotification` INTEGER NOT NULL, `showNotificationAlways` INTEGER NOT NULL, PRIMARY KEY(`itemBarcode`))");
                // Room's bookkeeping table holding the schema identity hash that RoomOpenHelper
                // reads on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row id with INSERT OR REPLACE keeps exactly one hash row, overwriting any
                // earlier value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40726ad2b18302814caec06fd760e8dc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The child table goes first because, with foreign keys on, dropping SHOPPING_LIST
                // first would run an implicit delete that fails while items still reference it.
                _db.execSQL("DROP TABLE IF EXISTS `SHOPPING_LIST_ITEM`");
                _db.execSQL("DROP TABLE IF EXISTS `SHOPPING_LIST`");
                _db.execSQL("DROP TABLE IF EXISTS `COUPON`");
                _db.execSQL("DROP TABLE IF EXISTS `COUPON_ITEM`");
                _db.execSQL("DROP TABLE IF EXISTS `SCANNED_COUPONS`");
                _db.execSQL("DROP TABLE IF EXISTS `SHOPPING_HISTORY`");
                _db.execSQL("DROP TABLE IF EXISTS `SERVER_DATA`");
                _db.execSQL("DROP TABLE IF EXISTS `ShoppingItemNotification`");
                // mCallbacks is null when no callback was added when the database was built, so
                // each forwarding loop checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so the base class and the invalidation tracker set up below use
                // this open connection.
                mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so it is set
                // on every open for the SHOPPING_LIST_ITEM reference to be checked.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection so observers are told about writes
                // to the tables registered in createInvalidationTracker; callbacks run after this,
                // so they see a fully set up database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before migration steps run, so a
                // migration does not trip over them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSHOPPINGLISTITEM = new HashMap<String, TableInfo.Column>(9);
                // Column arguments are name, SQL type, not-null, primary key position (1-based, 0
                // when outside the key), default value and origin; product_id is TEXT, not null
                // and position 1 because it alone is the key.
                _columnsSHOPPINGLISTITEM.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("id_shopping_list", new TableInfo.Column("id_shopping_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("product_ean", new TableInfo.Column("product_ean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("product_picture", new TableInfo.Column("product_picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("product_quantity", new TableInfo.Column("product_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLISTITEM.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Expected foreign keys and indices are sets, so only their contents matter when
                // compared, not the order they were added in.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSHOPPINGLISTITEM = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are parent table, on-delete action, on-update action, child columns
                // and parent columns; they must mirror the FOREIGN KEY clause in createAllTables.
                _foreignKeysSHOPPINGLISTITEM.add(new TableInfo.ForeignKey("SHOPPING_LIST", "NO ACTION", "NO ACTION", Arrays.asList("id_shopping_list"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSHOPPINGLISTITEM = new HashSet<TableInfo.Index>(1);
                // Non-unique index on id_shopping_list, ascending, matching the CREATE INDEX
                // statement.
                _indicesSHOPPINGLISTITEM.add(new TableInfo.Index("index_SHOPPING_LIST_ITEM_id_shopping_list", false, Arrays.asList("id_shopping_list"), Arrays.asList("ASC")));
                final TableInfo _infoSHOPPINGLISTITEM = new TableInfo("SHOPPING_LIST_ITEM", _columnsSHOPPINGLISTITEM, _foreignKeysSHOPPINGLISTITEM, _indicesSHOPPINGLISTITEM);
                // Reads the table's real columns, foreign keys and indices from the database; if
                // the table is missing, the result differs from the expected shape and validation
                // fails.
                final TableInfo _existingSHOPPINGLISTITEM = TableInfo.read(_db, "SHOPPING_LIST_ITEM");
                if (!_infoSHOPPINGLISTITEM.equals(_existingSHOPPINGLISTITEM)) {
                    // The message names the table and its entity class, then prints expected and
                    // found shapes so a failed migration can be diagnosed.
                    return new RoomOpenHelper.ValidationResult(false, "SHOPPING_LIST_ITEM(com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem).\n"
                            + " Expected:\n" + _infoSHOPPINGLISTITEM + "\n"
                            + " Found:\n" + _existingSHOPPINGLISTITEM);
                }
                // SHOPPING_LIST expects no foreign keys or indices, so the empty sets below must
                // also come back empty from the file.
                final HashMap<String, TableInfo.Column> _columnsSHOPPINGLIST = new HashMap<String, TableInfo.Column>(7);
                _columnsSHOPPINGLIST.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("created_source", new TableInfo.Column("created_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGLIST.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSHOPPINGLIST = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSHOPPINGLIST = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSHOPPINGLIST = new TableInfo("SHOPPING_LIST", _columnsSHOPPINGLIST, _foreignKeysSHOPPINGLIST, _indicesSHOPPINGLIST);
                final TableInfo _existingSHOPPINGLIST = TableInfo.read(_db, "SHOPPING_LIST");
                if (!_infoSHOPPINGLIST.equals(_existingSHOPPINGLIST)) {
                    return new RoomOpenHelper.ValidationResult(false, "SHOPPING_LIST(com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList).\n"
                            + " Expected:\n" + _infoSHOPPINGLIST + "\n"
                            + " Found:\n" + _existingSHOPPINGLIST);
                }
                final HashMap<String, TableInfo.Column> _columnsCOUPON = new HashMap<String, TableInfo.Column>(13);
                // id is INTEGER key position 1, matching the AUTOINCREMENT column; every other
                // COUPON column is nullable TEXT.
                _columnsCOUPON.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("couponId", new TableInfo.Column("couponId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("personalizationName", new TableInfo.Column("personalizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("personalizationType", new TableInfo.Column("personalizationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("visibleFrom", new TableInfo.Column("visibleFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("visibleTo", new TableInfo.Column("visibleTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("termsOfUse", new TableInfo.Column("termsOfUse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPON.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCOUPON = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCOUPON = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCOUPON = new TableInfo("COUPON", _columnsCOUPON, _foreignKeysCOUPON, _indicesCOUPON);
                final TableInfo _existingCOUPON = TableInfo.read(_db, "COUPON");
                if (!_infoCOUPON.equals(_existingCOUPON)) {
                    return new RoomOpenHelper.ValidationResult(false, "COUPON(com.daltevan.smartshop.webservices.cocos.responseModel.Coupons).\n"
                            + " Expected:\n" + _infoCOUPON + "\n"
                            + " Found:\n" + _existingCOUPON);
                }
                final HashMap<String, TableInfo.Column> _columnsCOUPONITEM = new HashMap<String, TableInfo.Column>(4);
                // Same id layout as COUPON; the three link columns are nullable TEXT with no
                // foreign key.
                _columnsCOUPONITEM.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPONITEM.put("coupon_id", new TableInfo.Column("coupon_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPONITEM.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCOUPONITEM.put("item_barcode", new TableInfo.Column("item_barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCOUPONITEM = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCOUPONITEM = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCOUPONITEM = new TableInfo("COUPON_ITEM", _columnsCOUPONITEM, _foreignKeysCOUPONITEM, _indicesCOUPONITEM);
                final TableInfo _existingCOUPONITEM = TableInfo.read(_db, "COUPON_ITEM");
                if (!_infoCOUPONITEM.equals(_existingCOUPONITEM)) {
                    return new RoomOpenHelper.ValidationResult(false, "COUPON_ITEM(com.daltevan.smartshop.core.datamodel.CouponItem).\n"
                            + " Expected:\n" + _infoCOUPONITEM + "\n"
                            + " Found:\n" + _existingCOUPONITEM);
                }
                final HashMap<String, TableInfo.Column> _columnsSCANNEDCOUPONS = new HashMap<String, TableInfo.Column>(6);
                // couponId is not null yet has position 0, since only promotionCode at position 1
                // forms the key.
                _columnsSCANNEDCOUPONS.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSCANNEDCOUPONS.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSCANNEDCOUPONS.put("scannedPromotionCode", new TableInfo.Column("scannedPromotionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSCANNEDCOUPONS.put("promotionName", new TableInfo.Column("promotionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSCANNEDCOUPONS.put("itemBonusPercent", new TableInfo.Column("itemBonusPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSCANNEDCOUPONS.put("promotionType", new TableInfo.Column("promotionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSCANNEDCOUPONS = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSCANNEDCOUPONS = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSCANNEDCOUPONS = new TableInfo("SCANNED_COUPONS", _columnsSCANNEDCOUPONS, _foreignKeysSCANNEDCOUPONS, _indicesSCANNEDCOUPONS);
                final TableInfo _existingSCANNEDCOUPONS = TableInfo.read(_db, "SCANNED_COUPONS");
                if (!_infoSCANNEDCOUPONS.equals(_existingSCANNEDCOUPONS)) {
                    return new RoomOpenHelper.ValidationResult(false, "SCANNED_COUPONS(com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon).\n"
                            + " Expected:\n" + _infoSCANNEDCOUPONS + "\n"
                            + " Found:\n" + _existingSCANNEDCOUPONS);
                }
                final HashMap<String, TableInfo.Column> _columnsSHOPPINGHISTORY = new HashMap<String, TableInfo.Column>(5);
                // basketId is the only key column; the two date columns are nullable INTEGER.
                _columnsSHOPPINGHISTORY.put("basketId", new TableInfo.Column("basketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGHISTORY.put("dateOpened", new TableInfo.Column("dateOpened", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGHISTORY.put("dateClosed", new TableInfo.Column("dateClosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGHISTORY.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSHOPPINGHISTORY.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSHOPPINGHISTORY = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSHOPPINGHISTORY = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSHOPPINGHISTORY = new TableInfo("SHOPPING_HISTORY", _columnsSHOPPINGHISTORY, _foreignKeysSHOPPINGHISTORY, _indicesSHOPPINGHISTORY);
                final TableInfo _existingSHOPPINGHISTORY = TableInfo.read(_db, "SHOPPING_HISTORY");
                if (!_infoSHOPPINGHISTORY.equals(_existingSHOPPINGHISTORY)) {
                    return new RoomOpenHelper.ValidationResult(false, "SHOPPING_HISTORY(com.daltevan.smartshop.base.ShoppingHistory).\n"
                            + " Expected:\n" + _infoSHOPPINGHISTORY + "\n"
                            + " Found:\n" + _existingSHOPPINGHISTORY);
                }
                final HashMap<String, TableInfo.Column> _columnsSERVERDATA = new HashMap<String, TableInfo.Column>(5);
                // Positions follow the PRIMARY KEY clause, not the map order: key 1, environment
                // 2, region 3, provider 4; swapping two numbers would fail validation against the
                // created table.
                _columnsSERVERDATA.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSERVERDATA.put("region", new TableInfo.Column("region", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSERVERDATA.put("provider", new TableInfo.Column("provider", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSERVERDATA.put("environment", new TableInfo.Column("environment", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // serverData is not null but outside the key, so position 0.
                _columnsSERVERDATA.put("serverData", new TableInfo.Column("serverData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSERVERDATA = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSERVERDATA = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSERVERDATA = new TableInfo("SERVER_DATA", _columnsSERVERDATA, _foreignKeysSERVERDATA, _indicesSERVERDATA);
                final TableInfo _existingSERVERDATA = TableInfo.read(_db, "SERVER_DATA");
                if (!_infoSERVERDATA.equals(_existingSERVERDATA)) {
                    return new RoomOpenHelper.ValidationResult(false, "SERVER_DATA(com.daltevan.smartshop.base.vao.ServerData).\n"
                            + " Expected:\n" + _infoSERVERDATA + "\n"
                            + " Found:\n" + _existingSERVERDATA);
                }
                final HashMap<String, TableInfo.Column> _columnsShoppingItemNotification = new HashMap<String, TableInfo.Column>(3);
                // itemBarcode alone forms the key; the two flag columns below are not null.
                _columnsShoppingItemNotification.put("itemBarcode", new TableInfo.Column("itemBarcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItemNotification.put("showNotification", new TableInfo.Column("showNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingItemNotification.put("showNotificationAlways", new TableInfo.Column("showNotificationAlways", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingItemNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingItemNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingItemNotification = new TableInfo("ShoppingItemNotification", _columnsShoppingItemNotification, _foreignKeysShoppingItemNotification, _indicesShoppingItemNotification);
                final TableInfo _existingShoppingItemNotification = TableInfo.read(_db, "ShoppingItemNotification");
                if (!_infoShoppingItemNotification.equals(_existingShoppingItemNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShoppingItemNotification(com.daltevan.smartshop.base.vao.ShoppingItemNotification).\n"
                            + " Expected:\n" + _infoShoppingItemNotification + "\n"
                            + " Found:\n" + _existingShoppingItemNotification);
                }
                // Reached only when all eight tables matched, which lets the open continue.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "40726ad2b18302814caec06fd760e8dc", "98fee20f8dc5d6a7ca7fb215e21228c2");
        // Passes the configured file name and the callback above; a null name yields an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory carried in the configuration decides which SQLite implementation backs the
        // helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text-search shadow tables and no
        // views; the listed names must match the created tables for change tracking to cover each
        // one.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SHOPPING_LIST_ITEM","SHOPPING_LIST","COUPON","COUPON_ITEM","SCANNED_COUPONS","SHOPPING_HISTORY","SERVER_DATA","ShoppingItemNotification");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction, so either all eight tables end up empty or, if any DELETE fails,
            // none of them change.
            super.beginTransaction();
            // Defers foreign key checks to commit, so the delete order inside the transaction
            // cannot trip a violation; both linked tables are empty by then.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Child rows are removed before their parent lists.
            _db.execSQL("DELETE FROM `SHOPPING_LIST_ITEM`");
            _db.execSQL("DELETE FROM `SHOPPING_LIST`");
            _db.execSQL("DELETE FROM `COUPON`");
            _db.execSQL("DELETE FROM `COUPON_ITEM`");
            _db.execSQL("DELETE FROM `SCANNED_COUPONS`");
            _db.execSQL("DELETE FROM `SHOPPING_HISTORY`");
            _db.execSQL("DELETE FROM `SERVER_DATA`");
            _db.execSQL("DELETE FROM `ShoppingItemNotification`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even after a failure, rolling back when
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it only runs when no outer
            // transaction is still open; VACUUM rebuilds the file to drop the freed pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ShoppingListDao.class, ShoppingListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScannedCouponDao.class, ScannedCouponDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShoppingHistoryDao.class, ShoppingHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ServerSelectDao.class, ServerSelectDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShoppingItemNotificationDao.class, ShoppingItemNotificationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: this database declares no auto-migration specs.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns an empty list, so Room adds no automatic migration steps to those in the
        // configuration.
        return Arrays.asList();
    }

    @Override
    public ScannedCouponDao getScannedCouponDao() {
        if (_scannedCouponDao != null) {
            return _scannedCouponDao;
        } else {
            synchronized(this) {
                if(_scannedCouponDao == null) {
                    _scannedCouponDao = new ScannedCouponDao_Impl(this);
                }
                return _scannedCouponDao;
            }
        }
    }

    @Override
    public ServerSelectDao getServerSelectDao() {
        if (_serverSelectDao != null) {
            return _serverSelectDao;
        } else {
            synchronized(this) {
                if(_serverSelectDao == null) {
                    _serverSelectDao = new ServerSelectDao_Impl(this);
                }
                return _serverSelectDao;
            }
        }
    }

    @Override
    public ShoppingHistoryDao getShoppingHistoryDao() {
        if (_shoppingHistoryDao != null) {
            return _shoppingHistoryDao;
        } else {
            synchronized(this) {
                if(_shoppingHistoryDao == null) {
                    _shoppingHistoryDao = new ShoppingHistoryDao_Impl(this);
                }
                return _shoppingHistoryDao;
            }
        }
    }

    @Override
    public ShoppingItemNotificationDao getShoppingItemNotificationDao() {
        if (_shoppingItemNotificationDao != null) {
            return _shoppingItemNotificationDao;
        } else {
            synchronized(this) {
                if(_shoppingItemNotificationDao == null) {
                    _shoppingItemNotificationDao = new ShoppingItemNotificationDao_Impl(this);
                }
                return _shoppingItemNotificationDao;
            }
        }
    }

    @Override
    public ShoppingListDao getShoppingListDao() {
        if (_shoppingListDao != null) {
            return _shoppingListDao;
        } else {
            synchronized(this) {
                if(_shoppingListDao == null) {
                    _shoppingListDao = new ShoppingListDao_Impl(this);
                }
                return _shoppingListDao;
            }
        }
    }
}
