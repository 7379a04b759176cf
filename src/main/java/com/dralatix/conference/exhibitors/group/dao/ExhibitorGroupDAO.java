/*
 * Contract for reading exhibitor groups and the exhibitors filed under them; each cursor returned
 * must be closed by its caller.
 */
package com.dralatix.conference.exhibitors.group.dao;

import android.database.*;

import com.dralatix.conference.exhibitors.group.model.*;

/** Group cursors have seven columns: _id, groupId, title, parentId, sortOrder, qmActive, qmVisible. */
public interface ExhibitorGroupDAO {

	/**
	 * Looks up a group by its row id; the implementation returns null when no row matches.
	 */
	public QPExhibitorGroup init(long id);

	/**
	 * True when the cursor has a groupId column, meaning it holds group rows.
	 */
	public boolean isValidData(Cursor c);

	public Cursor getRootLevelGroups();

	/**
	 * Direct children only, in sortOrder.
	 */
	public Cursor getGroupsListWithin(String groupId);

	/**
	 * Exhibitor rows linked to exactly this group, by title.
	 */
	public Cursor getExhibitorsInGroup(String groupId);

	/** Matches in the group and the groups under it; in all when the id is "". */
	public Cursor searchExhibitorsWithin(String groupId, String text);
}
