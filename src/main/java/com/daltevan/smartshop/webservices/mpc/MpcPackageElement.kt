/*
 * Maps a campaign offer returned by the MPC endpoints onto the app's Coupon interface, so it can
 * pass through code that expects coupons. The response parts that may be null, content and
 * barcode, fall back to empty strings in the getters rather than passing null on. The validity
 * windows stay as raw strings and are not exposed through Coupon.
 */
package com.daltevan.smartshop.webservices.mpc

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon
import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType

data class MpcPackageElement(
   val packageElementId: Int,
   val flowId: Int,
   val categories: List<Int>,
   val offerTypeId: Int,
   val redeemPromotionCode: String,
   val redeemValidFrom: String,
   val redeemValidTo: String,
   val showValidFrom: String,
   val showValidTo: String,
   val barcode: String?,
   val previewContent: MpcPackageElementPreviewContent,
   val content: MpcPackageElementContent?
) : Coupon {
   /**
    * Every Coupon getter here is derived from the constructor fields; setters discard writes.
    */
   override fun getItemBonusPercent(): Int = 0
   override fun setItemBonusPercent(couponBonusPercent: Int) {}

   override fun getPromotionName(): String = content?.title ?: ""
   override fun setPromotionName(promotionName: String) {}

   override fun getPromotionCode(): String = this.redeemPromotionCode
   override fun setPromotionCode(promotionCode: String) {}

   /**
    * Category 4001 is checked first, so an element listing both 4001 and 4002 reports HEAD. One
    * listing neither reports null.
    */
   override fun getPromotionType(): PromotionType? = when {
         this.categories.contains(4001) -> PromotionType.HEAD
         this.categories.contains(4002) -> PromotionType.POSITION
         else -> null
      }
   override fun setPromotionType(promotionType: PromotionType?) {}

   /**
    * Every element reports coupon id 0, so the id cannot tell two offers apart.
    */
   override fun getCouponId(): Long = 0L
   override fun setCouponId(couponId: Long) {}

   override fun getScannedPromotionCode(): String = barcode ?: ""
   override fun setScannedPromotionCode(promotionCode: String) {}
}
