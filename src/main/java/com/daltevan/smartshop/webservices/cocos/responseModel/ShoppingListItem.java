/*
 * An item of a shopping list, parsed from JSON and stored in SHOPPING_LIST_ITEM. Each row links to
 * its parent list through id_shopping_list, a foreign key to ShoppingList.id with an index for
 * lookups by list. No key annotation covers that link, so it needs setIdShoppingList before insert
 * when the JSON lacks it.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(
        tableName = "SHOPPING_LIST_ITEM",
        foreignKeys = @ForeignKey(entity = ShoppingList.class,
                parentColumns = "id",
                childColumns = "id_shopping_list"),
        indices = @Index(value = "id_shopping_list"))
public class ShoppingListItem {

    /**
     * The JSON id is a plain column here; productId, not id, is the primary key.
     */
    @SerializedName("id")
    private String id;

    @ColumnInfo(name = "id_shopping_list")
    private String idShoppingList;

    /**
     * Local selection flag, false by default and persisted as is_selected.
     */
    @ColumnInfo(name = "is_selected")
    private boolean isSelected;

    @SerializedName("product_ean")
    @ColumnInfo(name = "product_ean")
    private String productEan;

    /**
     * productId alone is the primary key, so the table keeps at most one row per product id across
     * all lists. An item without "product_id" cannot be inserted.
     */
    @SerializedName("product_id")
    @ColumnInfo(name = "product_id")
    @PrimaryKey
    @NonNull
    private String productId;

    @SerializedName("product_name")
    @ColumnInfo(name = "product_name")
    private String productName;

    @SerializedName("product_picture")
    @ColumnInfo(name = "product_picture")
    private String productPicture;

    /**
     * Quantity is text, e.g. "2", so arithmetic needs parsing first.
     */
    @SerializedName("product_quantity")
    @ColumnInfo(name = "product_quantity")
    private String productQuantity;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getIdShoppingList() {
        return idShoppingList;
    }

    public String getProductEan() {
        return productEan;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Must name an existing SHOPPING_LIST id when foreign keys are enforced, or the insert fails.
     */
    public void setIdShoppingList(String idShoppingList) {
        this.idShoppingList = idShoppingList;
    }

    public void setProductEan(String productEan) {
        this.productEan = productEan;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
