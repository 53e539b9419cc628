/*
 * Shopping list that Gson reads from JSON and Room stores in SHOPPING_LIST, keyed by the server
 * id. Only the scalar fields become columns. The item list and used sources are @Ignore, so they
 * must be stored separately, with items going into ShoppingListItem rows that point back to this
 * id.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "SHOPPING_LIST")
public class ShoppingList {
    /**
     * Local flag stored as a column; it is primitive, so a list parsed without it reads false.
     */
    @ColumnInfo(name = "checked")
    private boolean checked;

    @SerializedName("created")
    private String created;

    @SerializedName("created_source")
    @ColumnInfo(name = "created_source")
    private String createdSource;

    /**
     * Non-null primary key. Parsing a list without "id" leaves it null, and Room rejects such a
     * row on insert.
     */
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;

    /**
     * Not persisted, so after a load from the database this stays null until it is set from
     * ShoppingListItem rows.
     */
    @Ignore
    @SerializedName("items")
    private List<ShoppingListItem> items;

    @SerializedName("modified")
    private String modified;

    @SerializedName("name")
    private String name;

    @SerializedName("owner")
    private String owner;

    /**
     * Also ignored by Room, so it is present only on parsed instances.
     */
    @Ignore
    @SerializedName("used_sources")
    private List<String> usedSources;

    public String getCreated() {
        return created;
    }

    public String getCreatedSource() {
        return createdSource;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public List<ShoppingListItem> getItems() {
        return items;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getUsedSources() {
        return usedSources;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedSource(String createdSource) {
        this.createdSource = createdSource;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setItems(List<ShoppingListItem> items) {
        this.items = items;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setUsedSources(List<String> usedSources) {
        this.usedSources = usedSources;
    }
}
