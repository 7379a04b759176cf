/*
 * Holds a group's id and title as ExhibitorGroupDAOImpl.init reads them.
 */
package com.dralatix.conference.exhibitors.group.model;

public class QPExhibitorGroup {

	private String mGroupId;
	private String mTitle;

	public QPExhibitorGroup(String groupId, String title) {
		mGroupId = groupId;
		mTitle = title;
	}

	public String getGroupId() {
		return mGroupId;
	}

	public String getTitle() {
		return mTitle;
	}

	public void invalidate() {
		// Both getters return null after this call.
		mGroupId = null;
		mTitle = null;
	}
}
