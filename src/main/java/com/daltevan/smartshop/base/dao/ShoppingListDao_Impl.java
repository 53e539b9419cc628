/*
 * Stores shopping lists, their items, coupons and coupon-to-item links in four SQLite tables
 * through Room's runtime classes. The constructor builds one insertion adapter per entity and one
 * shared statement per bulk delete or update; the public methods reuse them, wrapping every write
 * in its own transaction. Plain reads acquire a RoomSQLiteQuery, map the cursor through a
 * row-reading helper and release it, while the LiveData reads keep their query until the callable
 * is finalized and re-run it whenever the invalidation tracker reports a change to a watched
 * table. Strings go through bindString and getString so Java null and SQL NULL map to each other.
 */
package com.daltevan.smartshop.base.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.core.datamodel.CouponItem;
import com.daltevan.smartshop.webservices.cocos.responseModel.Coupons;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl implements ShoppingListDao {
  // Every statement, query and transaction of this DAO runs against this database.
  public final RoomDatabase __db;

  // Each insertion adapter compiles its INSERT from createQuery and rebinds it for every entity
  // passed in.
  public final EntityInsertionAdapter<ShoppingList> __insertionAdapterOfShoppingList;

  public final EntityInsertionAdapter<ShoppingListItem> __insertionAdapterOfShoppingListItem;

  public final EntityInsertionAdapter<Coupons> __insertionAdapterOfCoupons;

  public final EntityInsertionAdapter<CouponItem> __insertionAdapterOfCouponItem;

  // Shared statements are taken with acquire and must be handed back with release, so one compiled
  // statement serves every call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteShoppingLists;

  public final SharedSQLiteStatement __preparedStmtOfDeleteShoppingListItems;

  // Has two placeholders, so setShoppingListChecked binds it itself instead of going through
  // executeShared, which binds at most one.
  public final SharedSQLiteStatement __preparedStmtOfSetShoppingListChecked;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCoupons;

  // The subquery collects the ids of every link with the given coupon code, so all of them are
  // deleted, not just one.
  public final SharedSQLiteStatement __preparedStmtOfDeleteFromCouponItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCouponItems;

  // Only creates the adapter and statement objects; none of them runs SQL here.
  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingList = new EntityInsertionAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a list already stored keeps its row, including its checked state.
        return "INSERT OR IGNORE INTO `SHOPPING_LIST` (`id`,`name`,`owner`,`created`,`modified`,`created_source`,`checked`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        // Bind positions follow the column list of the INSERT above: id at 1, checked at 7.
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getOwner());
        bindString(stmt, 4, value.getCreated());
        bindString(stmt, 5, value.getModified());
        bindString(stmt, 6, value.getCreatedSource());
        // The checked flag is stored as 1 or 0 and read back as true when nonzero.
        stmt.bindLong(7, value.isChecked() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfShoppingListItem = new EntityInsertionAdapter<ShoppingListItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an incoming item that clashes with a stored one on a unique or primary key
        // replaces it, so re-inserting refreshes the item.
        return "INSERT OR REPLACE INTO `SHOPPING_LIST_ITEM` (`product_id`,`id`,`id_shopping_list`,`url`,`product_ean`,`product_name`,`product_picture`,`product_quantity`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        bindString(stmt, 1, value.getProductId());
        bindString(stmt, 2, value.getId());
        bindString(stmt, 3, value.getIdShoppingList());
        bindString(stmt, 4, value.getUrl());
        bindString(stmt, 5, value.getProductEan());
        bindString(stmt, 6, value.getProductName());
        bindString(stmt, 7, value.getProductPicture());
        bindString(stmt, 8, value.getProductQuantity());
        stmt.bindLong(9, value.isSelected() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfCoupons = new EntityInsertionAdapter<Coupons>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an unset id (0) into NULL, so SQLite generates it.
        return "INSERT OR IGNORE INTO `COUPON` (`id`,`couponId`,`promotionCode`,`personalizationName`,`personalizationType`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`description`,`termsOfUse`,`termsAndConditions`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coupons value) {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; any other id is kept
        // and, under OR IGNORE, an existing row with it is left alone.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getCouponId());
        bindString(stmt, 3, value.getPromotionCode());
        bindString(stmt, 4, value.getPersonalizationName());
        bindString(stmt, 5, value.getPersonalizationType());
        bindString(stmt, 6, value.getValidFrom());
        bindString(stmt, 7, value.getValidTo());
        bindString(stmt, 8, value.getVisibleFrom());
        bindString(stmt, 9, value.getVisibleTo());
        bindString(stmt, 10, value.getDescription());
        bindString(stmt, 11, value.getTermsOfUse());
        bindString(stmt, 12, value.getTermsAndConditions());
        bindString(stmt, 13, value.getImage());
      }
    };
    this.__insertionAdapterOfCouponItem = new EntityInsertionAdapter<CouponItem>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for the id, but OR REPLACE: a link whose key matches a stored one
        // overwrites it.
        return "INSERT OR REPLACE INTO `COUPON_ITEM` (`id`,`coupon_id`,`coupon_code`,`item_barcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponItem value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getCouponId());
        bindString(stmt, 3, value.getCouponCode());
        bindString(stmt, 4, value.getItemBarcode());
      }
    };
    this.__preparedStmtOfDeleteShoppingLists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // None of the plain DELETE statements here has a WHERE clause; each empties its whole
        // table.
        final String _query = "DELETE FROM SHOPPING_LIST";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShoppingListItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SHOPPING_LIST_ITEM";
        return _query;
      }
    };
    this.__preparedStmtOfSetShoppingListChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // checked is placeholder 1 and the list id placeholder 2, matching the binding order in
        // setShoppingListChecked.
        final String _query = "UPDATE SHOPPING_LIST SET checked = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COUPON";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromCouponItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COUPON_ITEM WHERE id IN (SELECT id FROM COUPON_ITEM WHERE coupon_code = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCouponItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COUPON_ITEM";
        return _query;
      }
    };
  }

  @Override
  public void insertShoppingList(final List<ShoppingList> shoppingList) {
    // Room rejects this call inside a suspending transaction; the list is then inserted inside one
    // transaction, so either every row goes in or, if an insert throws, none does.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no insert and just commits the empty transaction.
      __insertionAdapterOfShoppingList.insert(shoppingList);
      // Marking success before endTransaction is what makes it commit; an exception skips this
      // line and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void insertShoppingListItems(final List<ShoppingListItem> shoppingListItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListItem.insert(shoppingListItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCoupons(final List<Coupons> couponsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR IGNORE applies per row: a coupon whose key is taken is skipped while the rest go in.
      __insertionAdapterOfCoupons.insert(couponsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCouponItem(final CouponItem couponItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCouponItem.insert(couponItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShoppingLists() {
    // No argument: the statement has no placeholder to bind.
    executeShared(__preparedStmtOfDeleteShoppingLists, null);
  }

  @Override
  public void deleteShoppingListItems() {
    executeShared(__preparedStmtOfDeleteShoppingListItems, null);
  }

  @Override
  public void setShoppingListChecked(final String id, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and released in the finally block, so the next
    // call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetShoppingListChecked.acquire();
    _stmt.bindLong(1, isChecked ? 1 : 0);
    // A null id binds NULL, and id = NULL matches no row, so nothing is updated.
    bindString(_stmt, 2, id);
    __db.beginTransaction();
    try {
      // An unknown id updates zero rows without an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetShoppingListChecked.release(_stmt);
    }
  }

  @Override
  public void deleteCoupons() {
    executeShared(__preparedStmtOfDeleteCoupons, null);
  }

  @Override
  public void deleteFromCouponItem(final String couponCode) {
    // A null code leaves the placeholder cleared to NULL, so no link is deleted.
    executeShared(__preparedStmtOfDeleteFromCouponItem, couponCode);
  }

  @Override
  public void deleteAllCouponItems() {
    executeShared(__preparedStmtOfDeleteAllCouponItems, null);
  }

  @Override
  public LiveData<List<ShoppingList>> getShoppingLists() {
    final String _sql = "SELECT * FROM SHOPPING_LIST";
    // Acquired once and reused for every re-run of the query, so it is released only when the
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the LiveData becomes active and again after each change to
    // SHOPPING_LIST; changes to the item table do not trigger it, and false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SHOPPING_LIST"}, false, new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfCreatedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "created_source");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // The row count only sizes the list up front.
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingList _item = new ShoppingList();
            _item.setId(getString(_cursor, _cursorIndexOfId));
            _item.setName(getString(_cursor, _cursorIndexOfName));
            _item.setOwner(getString(_cursor, _cursorIndexOfOwner));
            _item.setCreated(getString(_cursor, _cursorIndexOfCreated));
            _item.setModified(getString(_cursor, _cursorIndexOfModified));
            _item.setCreatedSource(getString(_cursor, _cursorIndexOfCreatedSource));
            _item.setChecked(_cursor.getInt(_cursorIndexOfChecked) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for the next run.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Runs when the garbage collector finalizes the callable, which returns the query to
        // Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<ShoppingListItem> getPromotionItemsForShoppingList() {
    // Selects only items that belong to no list.
    final String _sql = "SELECT * FROM SHOPPING_LIST_ITEM WHERE id_shopping_list IS NULL";
    return queryShoppingListItems(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ShoppingListItem> getSelectedItemsFromPromotions() {
    // Of the items with no list, only those whose selected flag is 1.
    final String _sql = "SELECT * FROM SHOPPING_LIST_ITEM WHERE is_selected = 1 AND id_shopping_list IS NULL";
    return queryShoppingListItems(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ShoppingListItem> getCheckedShoppingListItems() {
    // The inner join drops items without a list or whose list is unchecked.
    final String _sql = "SELECT * FROM SHOPPING_LIST_ITEM AS SLI INNER JOIN SHOPPING_LIST AS SL ON SL.id = SLI.id_shopping_list WHERE SL.checked = 1";
    return queryShoppingListItems(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ShoppingListItem> getShoppingListItems(final String shoppingListId) {
    final String _sql = "SELECT * FROM SHOPPING_LIST_ITEM WHERE id_shopping_list = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null list id binds NULL, and = NULL matches nothing, so the result is empty rather than
    // the list-less items.
    bindString(_statement, 1, shoppingListId);
    return queryShoppingListItems(_statement);
  }

  @Override
  public CouponItem couponHaveCartItem(final String couponCode, final String itemCode) {
    // LIMIT 1 keeps one match; the caller gets that row or null.
    final String _sql = "SELECT * FROM COUPON_ITEM WHERE coupon_code = ? AND item_barcode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, couponCode);
    bindString(_statement, 2, itemCode);
    final List<CouponItem> _result = queryCouponItems(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public CouponItem itemHaveCoupon(final String itemCode) {
    // Any link for the barcode counts, whatever its coupon.
    final String _sql = "SELECT * FROM COUPON_ITEM WHERE item_barcode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, itemCode);
    final List<CouponItem> _result = queryCouponItems(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<CouponItem> getCouponItem() {
    final String _sql = "SELECT * FROM COUPON_ITEM";
    return queryCouponItems(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public LiveData<List<Coupons>> getUsedCoupons() {
    // The subquery is correlated on C.couponId, so IN acts as an existence test: a coupon counts
    // as used when at least one link row carries its couponId.
    final String _sql = "SELECT * FROM COUPON AS C WHERE C.couponId IN     (SELECT CI.coupon_id      FROM COUPON_ITEM AS CI      WHERE CI.coupon_id = C.couponId)";
    return couponsLiveData(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public LiveData<List<Coupons>> getUnusedCoupons() {
    // The complement of getUsedCoupons; a coupon with a NULL couponId gets an empty subquery, and
    // SQLite treats NOT IN over an empty set as true, so such a coupon is listed here.
    final String _sql = "SELECT * FROM COUPON AS C WHERE C.couponId NOT IN     (SELECT CI.coupon_id      FROM COUPON_ITEM AS CI      WHERE CI.coupon_id = C.couponId)";
    return couponsLiveData(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Coupons getItemCoupon(final String itemCode) {
    // With several links for the barcode, LIMIT 1 picks one of the joined coupons; no ORDER BY
    // fixes which.
    final String _sql = "SELECT C.* FROM COUPON AS C INNER JOIN COUPON_ITEM AS CI ON CI.coupon_id = C.couponId WHERE CI.item_barcode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, itemCode);
    // Runs synchronously on the calling thread; unlike the LiveData reads, the statement is
    // released as soon as the rows are read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Coupons> _result = readCoupons(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCouponItemSize(final String couponCode, final String itemCode) {
    // Counts matching links; the same pair linked twice gives 2.
    final String _sql = "SELECT COUNT(*) FROM COUPON_ITEM WHERE coupon_code = ? AND item_barcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, couponCode);
    bindString(_statement, 2, itemCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a shared delete or update statement in its own transaction; a non-null argument is bound
   * to its only placeholder.
   */
  private void executeShared(final SharedSQLiteStatement shared, final String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    // Clearing first drops whatever the previous caller bound to this shared statement; without it
    // a null argument would reuse an old coupon code.
    _stmt.clearBindings();
    if (arg != null) {
      // Placeholders are 1-based; these statements have at most one.
      _stmt.bindString(1, arg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the statement is free for the
      // next caller.
      shared.release(_stmt);
    }
  }

  // Shared by the item queries: maps every row to a ShoppingListItem, then closes the cursor and
  // releases the statement, so a caller must not touch the statement afterwards.
  private List<ShoppingListItem> queryShoppingListItems(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdShoppingList = CursorUtil.getColumnIndexOrThrow(_cursor, "id_shopping_list");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfProductEan = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ean");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "product_picture");
      final int _cursorIndexOfProductQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "product_quantity");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final List<ShoppingListItem> _result = new ArrayList<ShoppingListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListItem _item = new ShoppingListItem();
        _item.setProductId(getString(_cursor, _cursorIndexOfProductId));
        _item.setId(getString(_cursor, _cursorIndexOfId));
        _item.setIdShoppingList(getString(_cursor, _cursorIndexOfIdShoppingList));
        _item.setUrl(getString(_cursor, _cursorIndexOfUrl));
        _item.setProductEan(getString(_cursor, _cursorIndexOfProductEan));
        _item.setProductName(getString(_cursor, _cursorIndexOfProductName));
        _item.setProductPicture(getString(_cursor, _cursorIndexOfProductPicture));
        _item.setProductQuantity(getString(_cursor, _cursorIndexOfProductQuantity));
        // Stored as 1 or 0; any nonzero value reads as selected.
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same pattern as queryShoppingListItems, for coupon link rows.
  private List<CouponItem> queryCouponItems(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_barcode");
      final List<CouponItem> _result = new ArrayList<CouponItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponItem _item = new CouponItem();
        // The id is read as a long; a NULL id would read as 0.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCouponId(getString(_cursor, _cursorIndexOfCouponId));
        _item.setCouponCode(getString(_cursor, _cursorIndexOfCouponCode));
        _item.setItemBarcode(getString(_cursor, _cursorIndexOfItemBarcode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The statement is kept for re-runs and released only when the callable is finalized.
  private LiveData<List<Coupons>> couponsLiveData(final RoomSQLiteQuery _statement) {
    // Both tables are watched: the coupon set changes when a coupon item is added or removed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"COUPON", "COUPON_ITEM"}, false, new Callable<List<Coupons>>() {
      @Override
      public List<Coupons> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCoupons(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // Maps every remaining row to Coupons but leaves closing the cursor to the caller; C.* in
  // getItemCoupon yields the same column names, so one reader serves both.
  private static List<Coupons> readCoupons(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
    final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
    final int _cursorIndexOfPersonalizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "personalizationName");
    final int _cursorIndexOfPersonalizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "personalizationType");
    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
    final int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFrom");
    final int _cursorIndexOfVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleTo");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUse");
    final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final List<Coupons> _result = new ArrayList<Coupons>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Coupons _item = new Coupons();
      // The generated id is read as a long; the other columns go through getString.
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setCouponId(getString(_cursor, _cursorIndexOfCouponId));
      _item.setPromotionCode(getString(_cursor, _cursorIndexOfPromotionCode));
      _item.setPersonalizationName(getString(_cursor, _cursorIndexOfPersonalizationName));
      _item.setPersonalizationType(getString(_cursor, _cursorIndexOfPersonalizationType));
      _item.setValidFrom(getString(_cursor, _cursorIndexOfValidFrom));
      _item.setValidTo(getString(_cursor, _cursorIndexOfValidTo));
      _item.setVisibleFrom(getString(_cursor, _cursorIndexOfVisibleFrom));
      _item.setVisibleTo(getString(_cursor, _cursorIndexOfVisibleTo));
      _item.setDescription(getString(_cursor, _cursorIndexOfDescription));
      _item.setTermsOfUse(getString(_cursor, _cursorIndexOfTermsOfUse));
      _item.setTermsAndConditions(getString(_cursor, _cursorIndexOfTermsAndConditions));
      _item.setImage(getString(_cursor, _cursorIndexOfImage));
      _result.add(_item);
    }
    return _result;
  }

  private static String getString(final Cursor _cursor, final int index) {
    // Checking isNull first returns Java null for a SQL NULL instead of leaving it to the cursor.
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  // Binds NULL for a null value, so callers can pass nullable fields straight through.
  private static void bindString(final SupportSQLiteProgram stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * This DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed because every column is bound as a string or a long.
    return Collections.emptyList();
  }
}
