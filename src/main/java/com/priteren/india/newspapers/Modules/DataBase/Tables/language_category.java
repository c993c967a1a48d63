/*
 * Describes one language or category row mapped by ORMLite, keyed by a string id, with most
 * columns nullable. Selection is held in three separate columns, is_selected as a boolean and
 * selected and deselected as strings, and nothing here keeps them consistent.
 */
package com.priteren.india.newspapers.Modules.DataBase.Tables;

import com.j256.ormlite.field.DatabaseField;

public class language_category {

    @DatabaseField(canBeNull = true, columnName = "category_name")
    private String category_name;

    /**
     * ORMLite reads and writes private annotated fields directly, so created_at, is_active,
     * is_deleted and short_name persist even though this class gives them no getter or setter.
     */
    @DatabaseField(canBeNull = true, columnName = "created_at")
    private String created_at;

    @DatabaseField(canBeNull = true, columnName = "deselected")
    public String deselected;

    /**
     * String primary key that cannot be null, so each row needs an id before it is stored.
     */
    @DatabaseField(canBeNull = false, columnName = "id", id = true)
    private String id;

    @DatabaseField(canBeNull = true, columnName = "image_url")
    private String image_url;

    @DatabaseField(canBeNull = true, columnName = "is_active")
    private String is_active;

    @DatabaseField(canBeNull = true, columnName = "is_deleted")
    private String is_deleted;

    /**
     * canBeNull = true has no effect on the Java side, because a primitive boolean cannot hold
     * null; an unset value reads as false.
     */
    @DatabaseField(canBeNull = true, columnName = "is_selected")
    private boolean is_selected;

    /**
     * order is public and also exposed through getOrder and setOrder, and it defaults to 0 on a
     * new object.
     */
    @DatabaseField(canBeNull = true, columnName = "order")
    public int order;

    @DatabaseField(canBeNull = true, columnName = "selected")
    public String selected;

    @DatabaseField(canBeNull = true, columnName = "short_name")
    private String short_name;

    @DatabaseField(canBeNull = true, columnName = "updated_at")
    private String updated_at;

    /**
     * view_count has no canBeNull setting, unlike the other columns.
     */
    @DatabaseField(columnName = "view_count")
    public int view_count;


    public String getCategory_name() {
        return category_name;
    }

    public String getDeselected() {
        return deselected;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    public int getOrder() {
        return order;
    }

    public String getSelected() {
        return selected;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getView_count() {
        return view_count;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDeselected(String deselected) {
        this.deselected = deselected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
