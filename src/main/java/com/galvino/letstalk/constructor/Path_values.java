/*
 * Immutable holder: the constructor sets the table name, path and information once, and only
 * getters read them back; any of them is null if null was passed.
 */
package com.galvino.letstalk.constructor;

/**
 * One Table_list row.
 */
public class Path_values {
    String tableName, path, information;

    public Path_values(String tableName, String path, String information) {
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
