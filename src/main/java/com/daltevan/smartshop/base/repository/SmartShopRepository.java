/*
 * Wraps the shopping-list, scanned-coupon and shopping-history DAOs of SmartShopDatabase and
 * passes reads and writes through to them, keeping the data for shopping lists, coupons and
 * purchase history. refreshShoppingList asks the remote service for the current user's shopping
 * lists and stores the response through insertShoppingList, which tags every item with its parent
 * list id before storing the items. The LiveData getters wrap the DAO streams in a
 * MediatorLiveData that copies each emitted value. getShoppingLists can start that refresh first,
 * and the refresh's error retry calls getShoppingLists again with refresh set, so a retry runs the
 * same fetch.
 */
package com.daltevan.smartshop.base.repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.daltevan.smartshop.base.ScannedCouponDao;
import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.SmartShopDatabase;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.dao.ShoppingHistoryDao;
import com.daltevan.smartshop.base.dao.ShoppingListDao;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.core.datamodel.CouponItem;
import com.daltevan.smartshop.core.datamodel.User;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.CocosServiceImpl;
import com.daltevan.smartshop.webservices.cocos.responseModel.Coupons;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;

public class SmartShopRepository {

    public final ShoppingListDao shoppingListDao;
    public final ScannedCouponDao scannedCouponDao;
    public final ShoppingHistoryDao shoppingHistoryDao;

    public SmartShopRepository(Application application) {
        SmartShopDatabase database = SmartShopDatabase.getInstance(application);
        shoppingListDao = database.getShoppingListDao();
        scannedCouponDao = database.getScannedCouponDao();
        shoppingHistoryDao = database.getShoppingHistoryDao();
    }

    /**
     * The result arrives through the listener callbacks, so this method may return before anything
     * is stored. No request is made when there is no logged-in user or the user has no ecrm id.
     */
    public final void refreshShoppingList(Context context) {
        BaseComponentManager componentManager = BaseComponentManager.getInstance();
        CocosServiceImpl cocosService = componentManager.getSmartShopComponent().getCocosService();
        String userEcrmId = null;
        User user = componentManager.getSettingsComponent().getUser();
        if (user != null) {
            userEcrmId = user.getEcrmId();
        }
        if (userEcrmId != null) {
            cocosService.getShoppingList(userEcrmId, new OnServiceResultListener<GenericListResponse<ShoppingList>>() {

                @Override
                public void onSuccess(GenericListResponse<ShoppingList> response) {
                    // A null data list is passed on as is, and insertShoppingList ignores it.
                    List<ShoppingList> shoppingLists = response.getData();
                    insertShoppingList(shoppingLists);
                }

                @Override
                public void onError(Throwable error) {
                    // Without a context the error is dropped and no retry is offered. The retry
                    // goes through getShoppingLists(context, true), which calls this method again
                    // and also builds a LiveData that nobody observes.
                    if (context != null) {
                        ResponseUtils.handleErrorMessageWithRetry(context, error, () -> getShoppingLists(context, true));
                    }
                }

                @Override
                public void onUnauthorized(String message) {
                    // An unauthorized response ends the session instead of retrying.
                    SessionExpiry.forceLogout();
                }

            });
        }
    }

    /**
     * Stores a link between the coupon's promotion code and id and the cart item's scan code.
     * couponHaveCartItem and deleteCouponItemIfExists later find these rows by the same promotion
     * code.
     */
    public void insertCouponItem(SmartShopShoppedElement newCartItemToAppend, Coupons coupon) {
        CouponItem couponItem = new CouponItem();
        couponItem.setCouponCode(coupon.getPromotionCode());
        couponItem.setCouponId(coupon.getCouponId());
        couponItem.setItemBarcode(newCartItemToAppend.getScanCode());
        shoppingListDao.insertCouponItem(couponItem);
    }

    public void insertShoppingList(List<ShoppingList> shoppingList) {
        if (shoppingList != null) {
            // The lists are written before their items. Each item's list id is set from its parent
            // just before that list's items are inserted, so the stored items point at their list.
            shoppingListDao.insertShoppingList(shoppingList);

            for (ShoppingList shoppingListElement : shoppingList) {
                for (ShoppingListItem item : shoppingListElement.getItems()) {
                    item.setIdShoppingList(shoppingListElement.getId());
                }
                insertShoppingListItems(shoppingListElement.getItems());
            }
        }
    }

    /**
     * True when the DAO finds a row for this scan code and promotion code pair, and false when it
     * returns null.
     */
    public boolean couponHaveCartItem(SmartShopShoppedElement cartItem, Coupons coupons) {
        String itemScanCode = cartItem.getScanCode();
        String couponCode = coupons.getPromotionCode();
        return shoppingListDao.couponHaveCartItem(itemScanCode, couponCode) != null;
    }

    public void deleteAllCouponItems() {
        shoppingListDao.deleteAllCouponItems();
    }

    public void deleteAllCoupons() {
        shoppingListDao.deleteCoupons();
    }

    public void deleteAllScannedCoupons() {
        scannedCouponDao.deleteAllScannedCoupons();
    }

    /**
     * Only the coupon's promotion code is passed to the DAO, so the other fields of the argument
     * play no part in what is deleted.
     */
    public void deleteCouponItemIfExists(Coupons couponItemsToBeRemovedFromList) {
        shoppingListDao.deleteFromCouponItem(couponItemsToBeRemovedFromList.getPromotionCode());
    }

    public List<ShoppingListItem> getCheckedShoppingListItems() {
        return shoppingListDao.getCheckedShoppingListItems();
    }

    public List<CouponItem> getCouponItem() {
        return shoppingListDao.getCouponItem();
    }

    public Coupons getItemCoupon(String itemScanCode) {
        return shoppingListDao.getItemCoupon(itemScanCode);
    }

    public List<ShoppingListItem> getSelectedItemsFromPromotions() {
        return shoppingListDao.getSelectedItemsFromPromotions();
    }

    public List<ScannedCoupon> getScannedCoupons() {
        return scannedCouponDao.getScannedCoupons();
    }

    public LiveData<List<ShoppingHistory>> getShoppingHistory() {
        LiveData<List<ShoppingHistory>> shoppingHistoryDaoShoppingHistory = shoppingHistoryDao.getShoppingHistory();
        // It starts with an empty list, so observers see an empty list rather than null until the
        // DAO first emits.
        MediatorLiveData<List<ShoppingHistory>> ld = new MediatorLiveData<>();
        ld.setValue(new ArrayList<>());
        ld.addSource(shoppingHistoryDaoShoppingHistory, ld::setValue);
        return ld;
    }

    /**
     * Unlike the list getters, this MediatorLiveData gets no starting value, so observers get
     * nothing until the DAO emits a history row for this id.
     */
    public LiveData<ShoppingHistory> getShoppingHistoryById(long idShoppingList) {
        LiveData<ShoppingHistory> shoppingHistoryDaoShoppingHistoryById = shoppingHistoryDao.getShoppingHistoryById(idShoppingList);
        MediatorLiveData<ShoppingHistory> ld = new MediatorLiveData<>();
        ld.addSource(shoppingHistoryDaoShoppingHistoryById, ld::setValue);
        return ld;
    }

    public List<ShoppingListItem> getShoppingListItems(String idShoppingList) {
        // A null id returns the promotion items instead of the items of one particular list.
        return idShoppingList == null ? shoppingListDao.getPromotionItemsForShoppingList() : shoppingListDao.getShoppingListItems(idShoppingList);
    }

    /**
     * The refresh is only started here. The returned LiveData reads from the database, not from
     * the service response, so fetched lists show up only after insertShoppingList has stored them
     * and the DAO stream emits.
     */
    public LiveData<List<ShoppingList>> getShoppingLists(Context context, boolean refresh) {
        if (refresh) {
            refreshShoppingList(context);
        }
        LiveData<List<ShoppingList>> shoppingListDaoShoppingLists = shoppingListDao.getShoppingLists();
        MediatorLiveData<List<ShoppingList>> ld = new MediatorLiveData<>();
        ld.setValue(new ArrayList<>());
        ld.addSource(shoppingListDaoShoppingLists, ld::setValue);
        return ld;
    }

    public LiveData<List<Coupons>> getUnusedCoupons() {
        LiveData<List<Coupons>> shoppingListDaoUnusedCoupons = shoppingListDao.getUnusedCoupons();
        MediatorLiveData<List<Coupons>> ld = new MediatorLiveData<>();
        ld.setValue(new ArrayList<>());
        ld.addSource(shoppingListDaoUnusedCoupons, ld::setValue);
        return ld;
    }

    public LiveData<List<Coupons>> getUsedCoupons() {
        LiveData<List<Coupons>> shoppingListDaoUsedCoupons = shoppingListDao.getUsedCoupons();
        MediatorLiveData<List<Coupons>> ld = new MediatorLiveData<>();
        ld.setValue(new ArrayList<>());
        ld.addSource(shoppingListDaoUsedCoupons, ld::setValue);
        return ld;
    }

    public boolean itemHaveCoupon(SmartShopShoppedElement cartItem) {
        // True when the DAO returns any coupon record for the item's scan code.
        return shoppingListDao.itemHaveCoupon(cartItem.getScanCode()) != null;
    }

    public void insertCoupons(List<Coupons> coupons) {
        shoppingListDao.insertCoupons(coupons);
    }

    /**
     * A scanned coupon without a promotion code is silently not stored.
     */
    public void insertScannedCoupon(ScannedCoupon scannedCoupon) {
        if (scannedCoupon.getPromotionCode() != null) {
            scannedCouponDao.insertScannedCoupon(scannedCoupon);
        }
    }

    public void insertShoppingHistory(ShoppingHistory shoppingHistoryElement) {
        shoppingHistoryDao.insertShoppingHistory(shoppingHistoryElement);
    }

    public void insertShoppingListItems(List<ShoppingListItem> shoppingListItem) {
        shoppingListDao.insertShoppingListItems(shoppingListItem);
    }

    public void setShoppingListChecked(String idShoppingList, boolean checked) {
        shoppingListDao.setShoppingListChecked(idShoppingList, checked);
    }

    public void updateShoppingHistory(ShoppingHistory shoppingHistoryElement) {
        shoppingHistoryDao.updateShoppingHistory(shoppingHistoryElement);
    }

}
