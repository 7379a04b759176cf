/*
 * One favourite, keyed by object id, attendee and object type. save inserts it as a new
 * MyFavourites row. delete removes matching rows and wraps database errors in a checked exception.
 */
package com.dralatix.conference.myfavourites.model;

import android.database.*;

import com.dralatix.core.database.*;
import com.dralatix.quickstart.configuration.*;

public class QPMyFavourite {

	private QPContext mQPContext;
	private String mObjectId;
	private String mAttendeeId;
	private String mObjectType;
	/**
	 * Null until setMyFavouriteId is called; save stores whatever value it holds at that point.
	 */
	private String mMyFavouriteId;

	public QPMyFavourite(QPContext qpContext, String objectId, String attendeeId, String objectType) {
		mQPContext = qpContext;
		mObjectId = objectId;
		mAttendeeId = attendeeId;
		mObjectType = objectType;
	}

	public String getMyFavouriteObjectId() {
		return mObjectId;
	}

	public void setMyFavouriteId(String myFavouriteId) {
		mMyFavouriteId = myFavouriteId;
	}

	public void save() {
		// Values follow MyFavourites column order: myFavouriteId, objectId, attendeeId,
		// objectType. Every call adds another row.
		mQPContext.execute("INSERT INTO MyFavourites VALUES (?, ?, ?, ?)", mMyFavouriteId, mObjectId, mAttendeeId, mObjectType);
	}

	public void delete(String objectId) throws QPDataMapperException {
		try {
			// Matches the object id passed in, not mObjectId, and removes every row that matches.
			mQPContext.execute("DELETE FROM MyFavourites WHERE objectId = ? AND attendeeId = ? AND objectType = ?", objectId, mAttendeeId, mObjectType);
		} catch (SQLException e) {
			// SQLException is unchecked; wrapping it makes callers handle the failure.
			throw new QPDataMapperException(e);
		}
	}
}
