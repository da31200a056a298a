/*
 * Carries three strings fixed at construction with no setters, so a changed value needs a new
 * instance; nulls passed in are returned unchanged.
 */
package com.galvino.letstalk.constructor;

/**
 * A table name with its path and information.
 */
public class Table_detail {
    String tableName, path, information;

    public Table_detail(String tableName, String path, String information) {
        this.tableName = tableName;
        this.path = path;
        this.information = information;
    }

    public String getTableName() {
        return tableName;
    }

    public String getPath() {
        return path;
    }

    public String getInformation() {
        return information;
    }
}
