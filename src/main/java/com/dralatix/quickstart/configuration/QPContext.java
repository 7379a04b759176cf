/*
 * Opens the event's SQLite database and creates its tables on first open. It offers
 * bound-parameter query and execute helpers plus a single-string lookup.
 */
package com.dralatix.quickstart.configuration;

import android.content.*;
import android.database.*;
import android.database.sqlite.*;

public class QPContext extends SQLiteOpenHelper {

	/**
	 * Statements are joined with ; and split apart in onCreate, because execSQL runs only one
	 * statement.
	 */
	private static final String SCHEMA = "CREATE TABLE Exhibitors(_id INTEGER PRIMARY KEY, exhibitorId, title);"
			+ "CREATE TABLE ExhibitorGroups(_id INTEGER PRIMARY KEY, groupId, title, parentId, sortOrder, qmActive, qmVisible);"
			+ "CREATE TABLE ExhibitorGroupLinks(groupId, exhibitorId);"
			+ "CREATE TABLE MapLocations(exhibitorId, location);"
			+ "CREATE TABLE MyFavourites(myFavouriteId, objectId, attendeeId, objectType);"
			+ "CREATE TABLE Labels(key, value);"
			+ "CREATE TABLE ClassMappings(name, className)";

	public QPContext(Context ctx) {
		super(ctx, "event.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs once, when the database file is first created.
		for (String statement : SCHEMA.split(";")) {
			db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor query(String sql, String... args) {
		// SQLiteOpenHelper caches the database, so repeated calls share one connection. The caller
		// closes the cursor.
		return getWritableDatabase().rawQuery(sql, args);
	}

	public void execute(String sql, Object... args) {
		getWritableDatabase().execSQL(sql, args);
	}

	public String queryString(String sql, String defaultValue, String... args) {
		try (Cursor c = query(sql, args)) {
			// Returns the first column of the first row, or the default when there is no row. A
			// NULL stored value returns null, not the default.
			return c.moveToFirst() ? c.getString(0) : defaultValue;
		}
	}
}
