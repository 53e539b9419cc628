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
    * Every Coupon property here is derived from the constructor fields; setters discard writes.
    */
   override var itemBonusPercent: Int
      get() = 0
      set(couponBonusPercent) {}

   /**
    * Empty title when content is null.
    */
   override var promotionName: String
      get() = content?.title ?: ""
      set(promotionName) {}

   override var promotionCode: String
      get() = this.redeemPromotionCode
      set(promotionCode) {}

   override var promotionType: PromotionType?
      get() = when {
         // 4001 is checked first, so an element listing both categories is HEAD.
         this.categories.contains(4001) -> PromotionType.HEAD
         this.categories.contains(4002) -> PromotionType.POSITION
         else -> null
      }
      set(promotionType) {}

   /**
    * Always 0, so couponId cannot tell elements apart.
    */
   override var couponId: Long
      get() = 0L
      set(couponId) {}

   override var scannedPromotionCode: String
      get() = barcode ?: ""
      set(promotionCode) {}
}
