/*
 * Room type converters that store PromotionType as its ordinal Integer and Date as an
 * epoch-millisecond Long, with null mapping to null in both directions.
 */
package com.daltevan.smartshop.base.utils;

import androidx.room.TypeConverter;

import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public class ConvertersRoom {

    /**
     * Only the POSITION and HEAD ordinals map back to a value; null or any other integer becomes
     * null. Stored values therefore depend on the enum's declaration order.
     */
    @TypeConverter
    @Nullable
    public static PromotionType toPromotionType(Integer value) {
        if (value != null) {
            if (PromotionType.POSITION.ordinal() == value)
                return PromotionType.POSITION;
            else if (value == PromotionType.HEAD.ordinal())
                return PromotionType.HEAD;
        }
        return null;
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Integer toInteger(PromotionType promotionType) {
        return promotionType != null ? promotionType.ordinal() : null;
    }
}
