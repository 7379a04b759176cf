/*
 * Reads exhibitors from the Exhibitors table and turns a row into a QPExhibitor made of its
 * exhibitorId and title.
 */
package com.dralatix.conference.exhibitors.dao;

import android.database.*;

import com.dralatix.conference.exhibitors.model.*;
import com.dralatix.quickstart.configuration.*;

public class ExhibitorDAO {

	private QPContext mQPContext;

	public ExhibitorDAO(QPContext qpContext) {
		mQPContext = qpContext;
	}

	public String getObjectTypeName() {
		return "Exhibitor";
	}

	public boolean isValidData(Cursor c) {
		// Only exhibitor rows have an exhibitorId column, so this tells them apart from
		// ExhibitorGroups rows.
		return c.getColumnIndex("exhibitorId") >= 0;
	}

	public QPExhibitor init(Cursor c) {
		// Reads whichever row the cursor is on; throws IllegalArgumentException if either column
		// is absent.
		return new QPExhibitor(c.getString(c.getColumnIndexOrThrow("exhibitorId")), c.getString(c.getColumnIndexOrThrow("title")));
	}

	public QPExhibitor init(String exhibitorId) {
		return find("exhibitorId", exhibitorId);
	}

	public QPExhibitor init(long id) {
		// _id is the SQLite row id that list adapters report for a row; it is bound as a string.
		return find("_id", String.valueOf(id));
	}

	private QPExhibitor find(String column, String value) {
		try (Cursor c = mQPContext.query("SELECT * FROM Exhibitors WHERE " + column + " = ?", value)) {
			// Only the first match is used. No match gives null, and try-with-resources closes the
			// cursor either way.
			return c.moveToFirst() ? init(c) : null;
		}
	}

	public Cursor getAll() {
		// The caller must close this cursor.
		return mQPContext.query("SELECT * FROM Exhibitors ORDER BY title");
	}
}
