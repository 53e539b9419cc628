/*
 * Pairs a list of Promotion items, read from the "articleList" key, with the recommender id of the
 * reply.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionList {

    @SerializedName("articleList")
    private List<Promotion> promotions;

    /**
     * A boxed Integer, so a missing key stays null; unbox it only after a null check.
     */
    @SerializedName("recommenderId")
    private Integer recommenderId;

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public Integer getRecommenderId() {
        return recommenderId;
    }


    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setRecommenderId(Integer recommenderId) {
        this.recommenderId = recommenderId;
    }
}
