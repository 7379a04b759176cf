/*
 * Holds an exhibitor's id and title. ExhibitorDAO builds one from a row, and the test builds one
 * by hand from just an id.
 */
package com.dralatix.conference.exhibitors.model;

/** Its exhibitor id is also its object id on the event's server. */
public class QPExhibitor {

	private String mExhibitorId;
	private String mTitle;

	public QPExhibitor(String exhibitorId, String title) {
		mExhibitorId = exhibitorId;
		mTitle = title;
	}

	public String getObjectId() {
		// Returns the same field as getExhibitorId.
		return mExhibitorId;
	}

	public String getExhibitorId() {
		return mExhibitorId;
	}

	public String getTitle() {
		return mTitle;
	}
}
