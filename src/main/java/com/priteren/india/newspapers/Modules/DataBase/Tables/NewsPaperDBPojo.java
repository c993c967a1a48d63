/*
 * Holds one newspaper row as mapped by ORMLite, with each annotated field bound to a column of the
 * same name and the id field as the primary key, so persisting another object with the same id
 * addresses the same row. The getters and setters only read and write the public fields, which
 * callers can also reach directly.
 */
package com.priteren.india.newspapers.Modules.DataBase.Tables;

import com.j256.ormlite.field.DatabaseField;

public class NewsPaperDBPojo {

    @DatabaseField(columnName = "category_ids")
    public String category_ids;

    @DatabaseField(canBeNull = true, columnName = "created_at")
    public String created_at;

    /**
     * Primary key set by the caller: the annotation does not ask ORMLite to generate it.
     */
    @DatabaseField(canBeNull = false, columnName = "id", id = true)
    public int id;

    /**
     * The default of 0 goes into the column definition; a new Java object also starts at 0 because
     * the field is a primitive int.
     */
    @DatabaseField(columnName = "is_favourite", defaultValue = "0")
    public int is_favourite;

    /**
     * canBeNull = false becomes a NOT NULL constraint in a schema built from these annotations, so
     * storing an object with a null logo_path fails at the database; the same holds for the other
     * non-null columns below.
     */
    @DatabaseField(canBeNull = false, columnName = "logo_path")
    public String logo_path;

    @DatabaseField(canBeNull = false, columnName = "order_no")
    public int order_no;

    @DatabaseField(canBeNull = false, columnName = "store_logo")
    public String store_logo;

    @DatabaseField(canBeNull = false, columnName = "store_name")
    public String store_name;

    @DatabaseField(canBeNull = false, columnName = "store_url")
    public String store_url;

    /**
     * updated_at is non-null, while created_at above may be null.
     */
    @DatabaseField(canBeNull = false, columnName = "updated_at")
    public String updated_at;

    @DatabaseField(columnName = "view_count")
    public int view_count;


    /**
     * top is kept as text rather than a number, and it has no canBeNull setting.
     */
    @DatabaseField(columnName = "top")
    public String top;

    /**
     * Without a DatabaseField annotation ORMLite neither stores nor loads this field, so it lives
     * only in memory. It has no accessors and is separate from the persisted order_no.
     */
    public String order;

    public String getCategory_ids() {
        return category_ids;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_favourite() {
        return is_favourite;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public int getOrder_no() {
        return order_no;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_url() {
        return store_url;
    }

    public String getTop() {
        return top;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getView_count() {
        return view_count;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_favourite(int is_favourite) {
        this.is_favourite = is_favourite;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

}
