/*
 * Maps one row of the bookmarks table for ORMLite: a database-generated integer _id, plus name,
 * url and type columns named after their fields.
 */
package com.evtaren.app.lynx.bookmark;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity of a bookmark row, in the same table and columns that BookmarkDbAdapter uses.
 */
@DatabaseTable(tableName = "bookmarks")
public class Bookmark {

    @DatabaseField(generatedId = true, columnName = "_id")
    public int id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String url;

    @DatabaseField
    public String type;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public Bookmark() {
    }

    /**
     * id stays 0 so the database assigns it on insert.
     */
    public Bookmark(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }
}
