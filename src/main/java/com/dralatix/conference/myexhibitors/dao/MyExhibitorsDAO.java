/*
 * Reads favourites from MyFavourites and creates favourite records for an attendee.
 */
package com.dralatix.conference.myexhibitors.dao;

import android.database.*;

import com.dralatix.conference.exhibitors.model.*;
import com.dralatix.conference.myfavourites.model.*;
import com.dralatix.quickstart.configuration.*;

public class MyExhibitorsDAO {

	private QPContext mQPContext;

	public MyExhibitorsDAO(QPContext qpContext) {
		mQPContext = qpContext;
	}

	public Cursor getFavouritesWithTable(String objectType, String table, String column, String attendeeId) {
		// Returns rows of the named table whose named column holds an objectId saved for that type
		// and attendee. The table and column names are joined into the SQL text; only the type and
		// attendee are bound.
		return mQPContext.query("SELECT * FROM " + table + " WHERE " + column
				+ " IN (SELECT objectId FROM MyFavourites WHERE objectType = ? AND attendeeId = ?)", objectType, attendeeId);
	}

	public QPMyFavourite init(String objectId, String attendeeId, String objectType) {
		// Builds an unsaved record; nothing is written until save is called.
		return new QPMyFavourite(mQPContext, objectId, attendeeId, objectType);
	}

	public QPMyFavourite init(QPExhibitor qpExhibitor, String attendeeId, String objectType) {
		// The exhibitor's id becomes the favourite's object id.
		return init(qpExhibitor.getExhibitorId(), attendeeId, objectType);
	}
}
