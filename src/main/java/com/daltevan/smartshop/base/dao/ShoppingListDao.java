/*
 * Declares the Room queries for shopping lists, their items, coupons and the COUPON_ITEM link rows
 * that tie coupons to item barcodes, and Room generates the implementation from these annotations.
 * List and coupon inserts ignore conflicts, while item and coupon-item inserts replace the
 * conflicting row. Three queries return LiveData, which Room re-runs when the underlying tables
 * change; the other methods are plain blocking calls.
 */
package com.daltevan.smartshop.base.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.daltevan.smartshop.core.datamodel.CouponItem;
import com.daltevan.smartshop.webservices.cocos.responseModel.Coupons;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import java.util.List;

@Dao
public interface ShoppingListDao {

    @Query("SELECT * FROM SHOPPING_LIST")
    LiveData<List<ShoppingList>> getShoppingLists();

    /**
     * IGNORE keeps an existing list row untouched when a new one conflicts on its key, so any
     * checked state set through setShoppingListChecked survives a re-insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertShoppingList(List<ShoppingList> shoppingList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertShoppingListItems(List<ShoppingListItem> shoppingListItems);

    @Query("DELETE FROM SHOPPING_LIST")
    void deleteShoppingLists();

    @Query("DELETE FROM SHOPPING_LIST_ITEM")
    void deleteShoppingListItems();

    /**
     * Returns items with no parent list; IS NULL is needed because a comparison with = NULL never
     * matches.
     */
    @Query("SELECT * FROM SHOPPING_LIST_ITEM WHERE id_shopping_list IS NULL")
    List<ShoppingListItem> getPromotionItemsForShoppingList();

    @Query("UPDATE SHOPPING_LIST SET checked = :isChecked WHERE id = :id")
    void setShoppingListChecked(String id, boolean isChecked);

    @Query("SELECT * FROM SHOPPING_LIST_ITEM WHERE is_selected = 1 AND id_shopping_list IS NULL")
    List<ShoppingListItem> getSelectedItemsFromPromotions();

    /**
     * Joins each item to its list and keeps only the items whose list has checked = 1.
     */
    @Query("SELECT * FROM SHOPPING_LIST_ITEM AS SLI INNER JOIN SHOPPING_LIST AS SL ON SL.id = SLI.id_shopping_list WHERE SL.checked = 1")
    List<ShoppingListItem> getCheckedShoppingListItems();

    @Query("SELECT * FROM SHOPPING_LIST_ITEM WHERE id_shopping_list = :shoppingListId")
    List<ShoppingListItem> getShoppingListItems(String shoppingListId);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertCoupons(List<Coupons> couponsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCouponItem(CouponItem couponItem);

    /**
     * LIMIT 1 returns the first matching link row, and Room yields null when no row matches.
     */
    @Query("SELECT * FROM COUPON_ITEM WHERE coupon_code = :couponCode AND item_barcode = :itemCode LIMIT 1")
    CouponItem couponHaveCartItem(String couponCode, String itemCode);

    @Query("SELECT * FROM COUPON_ITEM WHERE item_barcode = :itemCode LIMIT 1")
    CouponItem itemHaveCoupon(String itemCode);

    @Query("DELETE FROM COUPON")
    void deleteCoupons();

    @Query("SELECT * FROM COUPON_ITEM")
    List<CouponItem> getCouponItem();

    /**
     * A coupon counts as used when at least one COUPON_ITEM row carries its couponId; the unused
     * query below returns exactly the remaining coupons.
     */
    @Query("SELECT * FROM COUPON AS C WHERE C.couponId IN " +
            "    (SELECT CI.coupon_id " +
            "     FROM COUPON_ITEM AS CI " +
            "     WHERE CI.coupon_id = C.couponId)")
    LiveData<List<Coupons>> getUsedCoupons();

    @Query("SELECT * FROM COUPON AS C WHERE C.couponId NOT IN " +
            "    (SELECT CI.coupon_id " +
            "     FROM COUPON_ITEM AS CI " +
            "     WHERE CI.coupon_id = C.couponId)")
    LiveData<List<Coupons>> getUnusedCoupons();

    /**
     * Joins through COUPON_ITEM to return the coupon linked to a barcode, or null when no link
     * exists.
     */
    @Query("SELECT C.* FROM COUPON AS C INNER JOIN COUPON_ITEM AS CI ON CI.coupon_id = C.couponId WHERE CI.item_barcode = :itemCode LIMIT 1")
    Coupons getItemCoupon(String itemCode);

    /**
     * Removes every link row with the given coupon code, while the COUPON rows themselves stay.
     */
    @Query("DELETE FROM COUPON_ITEM WHERE id IN (SELECT id FROM COUPON_ITEM WHERE coupon_code = :couponCode)")
    void deleteFromCouponItem(String couponCode);

    /**
     * Counts the link rows for this coupon and barcode pair; 0 means the coupon is not attached to
     * that barcode.
     */
    @Query("SELECT COUNT(*) FROM COUPON_ITEM WHERE coupon_code = :couponCode AND item_barcode = :itemCode")
    int getCouponItemSize(String couponCode, String itemCode);

    @Query("DELETE FROM COUPON_ITEM")
    void deleteAllCouponItems();

}
