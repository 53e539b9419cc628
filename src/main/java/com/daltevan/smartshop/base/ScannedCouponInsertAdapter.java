/*
 * Binds a ScannedCoupon to an INSERT OR REPLACE over all six SCANNED_COUPONS columns, so inserting
 * a row that conflicts with an existing one overwrites it instead of failing.
 */
package com.daltevan.smartshop.base;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltevan.smartshop.base.utils.ConvertersRoom;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;

public final class ScannedCouponInsertAdapter extends EntityInsertionAdapter<ScannedCoupon> {
  public ScannedCouponInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `SCANNED_COUPONS` (`couponId`,`promotionCode`,`scannedPromotionCode`,`promotionName`,`itemBonusPercent`,`promotionType`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ScannedCoupon entity) {
    // Placeholders are 1-based and follow createQuery's column order. Null strings bind NULL, both
    // number fields bind as longs, and promotionType goes through ConvertersRoom.toInteger,
    // binding NULL when that returns null.
    statement.bindLong(1, entity.getCouponId());
    if (entity.getPromotionCode() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getPromotionCode());
    }
    if (entity.getScannedPromotionCode() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getScannedPromotionCode());
    }
    if (entity.getPromotionName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPromotionName());
    }
    statement.bindLong(5, entity.getItemBonusPercent());
    final Integer _tmp = ConvertersRoom.toInteger(entity.getPromotionType());
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp);
    }
  }
}
