/*
 * Room database for shopping lists, coupons, scanned coupons, shopping history, server data and
 * item notifications, with one DAO accessor per area. getInstance builds one shared instance on
 * first use and, on that creation path, runs a ServerDataSeedTask inside a transaction.
 */
package com.daltevan.smartshop.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.callbacks.ServerDataSeedTask;
import com.daltevan.smartshop.base.dao.ServerSelectDao;
import com.daltevan.smartshop.base.dao.ShoppingHistoryDao;
import com.daltevan.smartshop.base.dao.ShoppingItemNotificationDao;
import com.daltevan.smartshop.base.dao.ShoppingListDao;
import com.daltevan.smartshop.base.utils.ConvertersRoom;
import com.daltevan.smartshop.base.vao.ServerData;
import com.daltevan.smartshop.base.vao.ShoppingItemNotification;
import com.daltevan.smartshop.core.datamodel.CouponItem;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;
import com.daltevan.smartshop.webservices.cocos.responseModel.Coupons;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

@Database(entities = {
        ShoppingListItem.class,
        ShoppingList.class,
        Coupons.class,
        CouponItem.class,
        ScannedCoupon.class,
        ShoppingHistory.class,
        ServerData.class,
        ShoppingItemNotification.class
}, version = 12, exportSchema = false)
@TypeConverters({ConvertersRoom.class})
public abstract class SmartShopDatabase extends RoomDatabase {

    // This is volatile so that a thread which sees a non-null value in the unlocked check also
    // sees the fully built database.
    public static volatile SmartShopDatabase instance;

    public static SmartShopDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SmartShopDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    // With destructive fallback, raising the version without a matching migration
                    // drops and recreates all tables, and the stored data is lost. Allowing
                    // main-thread queries lets DAO calls run on the UI thread without Room
                    // throwing.
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            SmartShopDatabase.class,
                            "smartshop_database.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }

                // Runs inside the same synchronized block, wrapped in a Room transaction so that
                // its writes commit together or not at all.
                instance.runInTransaction(new ServerDataSeedTask(2, instance));
            }
        }

        return instance;
    }

    public abstract ShoppingListDao getShoppingListDao();

    public abstract ScannedCouponDao getScannedCouponDao();

    public abstract ShoppingHistoryDao getShoppingHistoryDao();

    public abstract ServerSelectDao getServerSelectDao();

    public abstract ShoppingItemNotificationDao getShoppingItemNotificationDao();
}
