/*
 * ORMLite DAO type for Bookmark entities keyed by Long ids.
 */
package com.evtaren.app.lynx.bookmark;

import com.j256.ormlite.dao.Dao;

public interface BookmarkDao extends Dao<Bookmark, Long> {

}
