/*
 * Concrete ORMLite DAO for Bookmark; the base class builds its table mapping from Bookmark.class
 * over the given connection source.
 */
package com.evtaren.app.lynx.bookmark;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class BookmarkDaoImpl extends BaseDaoImpl<Bookmark, Long> implements BookmarkDao {

	public BookmarkDaoImpl(ConnectionSource cs) throws SQLException {
		super(cs, Bookmark.class);
	}

}
